/*
 * Builds static Box2D bodies whose outline comes from an XML asset. loadBodyData parses nested
 * bodies, body, fixture, polygon and vertex elements into a map of ParseBody objects keyed by
 * name. The list fields act as cursors, so each element is added to the most recently opened
 * parent. createBody parses the file again, looks up one body by name and turns each of its
 * fixtures into one chain shape, scaled from pixels to metres.
 */
package manager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.gravityguy.GravityMaster;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.math.MathUtils;
import org.xml.sax.Attributes;

import parsing.BodyFixture;
import parsing.BodyPolygon;
import parsing.BodyVertex;
import parsing.ParseBody;

public class BodyManager {

	/**
	 * Replaced by a new empty map at each bodies element.
	 */
	private HashMap<String, ParseBody> bodyDataMap;
	private Scene mScene;
	private GravityMaster gravityMaster;
	/**
	 * Cursors for the fixtures of the latest body, the polygons of the latest fixture and the
	 * vertices of the latest polygon. Element order in the XML matters: a fixture before any body,
	 * for example, finds a null list.
	 */
	private ArrayList<BodyFixture> bodyFixtureList;
	private ArrayList<BodyPolygon> bodyPolygonList;
	private ArrayList<BodyVertex> bodyVertexList;

	public BodyManager(GravityMaster gravityMaster, Scene scene) {
		this.gravityMaster = gravityMaster;
		mScene = scene;
	}

	public void loadBodyData(String datafile) {
		LevelLoader levelLoader = new LevelLoader();

		levelLoader.registerEntityLoader("bodies", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {
				// The scene is returned as the root entity for the parse.
				bodyDataMap = new HashMap<String, ParseBody>();
				return mScene;
			}
		});

		levelLoader.registerEntityLoader("body", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {

				bodyFixtureList = new ArrayList<BodyFixture>();

				String name = SAXUtils.getAttribute(pAttributes, "name", "");
				ParseBody body = new ParseBody();
				body.setName(name);
				body.setFixtureList(bodyFixtureList);
				// If two bodies share a name, the later one replaces the earlier one in the map.
				bodyDataMap.put(name, body);

				return new Entity();
			}
		});

		levelLoader.registerEntityLoader("fixture", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {

				BodyFixture bodyFixture = new BodyFixture();
				bodyPolygonList = new ArrayList<BodyPolygon>();

				bodyFixture.setPolygonList(bodyPolygonList);
				bodyFixtureList.add(bodyFixture);

				return new Entity();
			}
		});

		levelLoader.registerEntityLoader("polygon", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {

				bodyVertexList = new ArrayList<BodyVertex>();

				BodyPolygon bodyPolygon = new BodyPolygon();
				bodyPolygon.setVertexList(bodyVertexList);
				bodyPolygonList.add(bodyPolygon);

				return new Entity();
			}
		});

		levelLoader.registerEntityLoader("vertex", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName,
					Attributes pAttributes) {

				BodyVertex bodyVertex = new BodyVertex();

				// A missing x or y attribute becomes 0.
				bodyVertex.setX(SAXUtils.getFloatAttribute(pAttributes, "x",
						0.0f));
				bodyVertex.setY(SAXUtils.getFloatAttribute(pAttributes, "y",
						0.0f));

				bodyVertexList.add(bodyVertex);

				return new Entity();
			}
		});

		// On a read error the stack trace is printed and the map keeps its previous contents.
		// Before any successful parse, that is null.
		try {
			levelLoader
					.loadLevelFromAsset(gravityMaster.getAssets(), datafile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * position is in pixels and rotation in degrees. The body is always static. The same
	 * fixtureDef is reused, and its shape is overwritten for each fixture.
	 */
	public Body createBody(final Vector2 position, String bodyName,
			String dataPath, float rotation, PhysicsWorld world,
			FixtureDef fixtureDef) {

		loadBodyData(dataPath);

		BodyDef bd = new BodyDef();
		bd.angle = MathUtils.degToRad(rotation);
		bd.type = BodyDef.BodyType.StaticBody;
		// PIXEL_TO_METER_RATIO_DEFAULT is 32, so a position of (320, 64) pixels becomes (10, 2)
		// metres.
		bd.position.set(position.x / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
				position.y / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);

		// bodyName must exist in the file. Otherwise body is null and the loop below throws
		// NullPointerException.
		ParseBody body = bodyDataMap.get(bodyName);
		Body physicsBody = world.createBody(bd);

		for (BodyFixture bodyFixture : body.getFixtureList()) {
			// All polygons of one fixture are joined into a single chain. Polygons of 4 and 3
			// vertices give one 7-point chain in list order.
			int totalVertex = 0;
			for (BodyPolygon bodyPolygon : bodyFixture.getPolygonList()) {
				totalVertex += bodyPolygon.getVertexList().size();
			}
			Vector2[] vertex = new Vector2[totalVertex];
			int counter = 0;

			for (BodyPolygon bodyPolygon : bodyFixture.getPolygonList()) {
				for (BodyVertex bodyVertex : bodyPolygon.getVertexList()) {
					// Vertices stay relative to the body origin and are only scaled. The body's
					// angle rotates them.
					vertex[counter++] = new Vector2(
							(bodyVertex.getX() / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT),
							(bodyVertex.getY() / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT));
				}
			}

			ChainShape chain = new ChainShape();
			// createChain makes an open chain. The outline closes only if the data repeats the
			// first point at the end.
			chain.createChain(vertex);
			fixtureDef.shape = chain;
			physicsBody.createFixture(fixtureDef);
			// Box2D copies the shape into the fixture, so the native shape can be freed right
			// after createFixture.
			chain.dispose();
		}
		return physicsBody;
	}

}
