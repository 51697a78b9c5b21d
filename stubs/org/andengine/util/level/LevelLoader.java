// Stand-in for AndEngine's LevelLoader: parses a level XML asset with SAX, calls the loader
// registered for each element, and attaches the entity it returns to the entity of the element
// around it.
package org.andengine.util.level;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {

	private String mAssetBasePath = "";
	private final HashMap<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();

	public void setAssetBasePath(final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final ArrayList<IEntity> entityStack = new ArrayList<IEntity>();
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName,
						final Attributes pAttributes) {
					// An element with no registered loader gives no entity here, and its children
					// attach to nothing; AndEngine instead throws for an unexpected tag unless a
					// default loader is set.
					final IEntityLoader entityLoader = mEntityLoaders.get(pQualifiedName);
					final IEntity entity = entityLoader == null ? null
							: entityLoader.onLoadEntity(pQualifiedName, pAttributes);
					final IEntity parent = entityStack.isEmpty() ? null : entityStack.get(entityStack.size() - 1);
					if (parent != null && entity != null) {
						parent.attachChild(entity);
					}
					entityStack.add(entity);
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
					entityStack.remove(entityStack.size() - 1);
				}
			});
		} catch (final SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
	}
}
