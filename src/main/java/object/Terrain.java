/*
 * A track piece sprite with a static box body that starts hidden and inactive, is shown and
 * activated on updates while its right edge lies right of the camera's left edge, and is removed
 * together with its body once it lies fully left of that edge. createBody must be called after
 * construction and before the first update, since each update uses the body.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.gravityguy.GravityMaster;

import manager.BodyManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Terrain extends Sprite {

    private Body terrainBody;
    private PhysicsWorld physicsWorld;
    private GravityMaster gravityMaster;
    private Camera camera;

    public Terrain(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager,
                   PhysicsWorld physicsWorld, BodyManager bodyManager, Camera camera, GravityMaster gravityMaster, float rotation) {

        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        this.physicsWorld = physicsWorld;
        this.gravityMaster = gravityMaster;
        this.camera = camera;
        setCullingEnabled(true);
        // Hidden at first; the first update shows it unless it is already left of the camera.
        setVisible(false);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // The camera's left edge is centre minus half width: centre 400 and width 800 give 0, so a
        // 256-wide piece at x = -300, right edge -44, goes to the removal branch.
        if (getX() + getWidth() > camera.getCenterX() - camera.getWidth() * 0.5f) {
            setVisible(true);
            setIgnoreUpdate(false);
            terrainBody.setActive(true);
        } else {

            setIgnoreUpdate(true);

            // Fully left of the camera: remove body and sprite on the update thread
            if (getX() + getWidth() < camera.getCenterX() - camera.getWidth() * 0.5f) {
                // Posted to the update thread because Box2D does not allow bodies to be destroyed
                // during a world step.
                gravityMaster.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        destroyBody();
                        detachSelf();
                    }
                });
            }

        }


        super.onManagedUpdate(pSecondsElapsed);
    }

    public void createBody(String terrainId) {

        terrainBody = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(
                .5f, 0.0f, .5f, false));

        // A height of exactly 231 selects the speed terrain tag.
        if (getHeight() == 231) {
            terrainBody.setUserData("SPEEDTERRAIN");
        } else {
            terrainBody.setUserData("TERRAIN");
        }

        // Stays out of the simulation until an update finds the piece in view.
        terrainBody.setActive(false);
    }

    public void destroyBody() {
        physicsWorld.destroyBody(terrainBody);
    }
}
