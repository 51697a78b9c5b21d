/*
 * Reads a level XML asset under game/ into a list of Child records, one per child element, each
 * holding a type, position, size and rotation. No scene entities are created.
 */
package manager;

import com.example.gravityguy.GravityMaster;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

import parsing.Child;

public class LevelManager {

	private GravityMaster gravityMaster;
	private ArrayList<Child> childList;

	public LevelManager(GravityMaster activity) {
		gravityMaster = activity;
	}

	/**
	 * Returns the list built by the last level element. If the file cannot be read, the error is
	 * logged and the previous list, or null before any load, is returned.
	 */
	public ArrayList<Child> loadLevel(String datafile) {
		LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("game/");

		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {
				childList = new ArrayList<Child>();
				// No entity is returned, because this loader only collects data.
				return null;
			}
		});

		levelLoader.registerEntityLoader("child", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {
				// A level element must come before any child element, since childList is created
				// there.
				Child child = new Child();
				child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
				// Missing numeric attributes become 0.
				child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0.0f));
				child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0.0f));
				child.setWidth(SAXUtils.getFloatAttribute(pAttributes, "width",
						0.0f));
				child.setHeight(SAXUtils.getFloatAttribute(pAttributes,
						"height", 0.0f));
				child.setRotation(SAXUtils.getFloatAttribute(pAttributes,
						"rotation", 0.0f));

				childList.add(child);

				return null;
			}
		});

		try {
			levelLoader
					.loadLevelFromAsset(gravityMaster.getAssets(), datafile);
		} catch (final IOException e) {
			Debug.e(e);
		}
		return childList;
	}
}
