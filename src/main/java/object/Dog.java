/*
 * A physics-driven player sprite: a dynamic circle body carries it, and each frame it writes its
 * velocity to that body, speeds up while the shared speed-terrain counter is non-negative, keeps
 * the camera centred on its x and ends the run when it leaves the screen vertically. It works in a
 * pair with a GunMan set through setGunMan, stopping or freezing his body along with its own.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.gravityguy.GravityMaster;

import common.Constants;

import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameOverScene;
import scene.GameScene;

public class Dog extends AnimatedSprite {

    /**
     * Created in the constructor; its type also acts as the run state, dynamic while running and
     * static once stopped.
     */
    private Body dogBody;
    private GunMan gunMan;
    /**
     * Velocity written to the body every frame; velocityX ramps on speed terrain, velocityY is
     * changed from outside through setVelocityY.
     */
    private float velocityX = 15f,
            velocityY = 20f;
    private PhysicsWorld physicsWorld;
    private GravityMaster gravityMaster;
    private GameScene gameScene;
    private TextureManager textureManager;
    private Camera camera;

    /**
     * Dog Constructor
     *
     * @param pX                     position X.
     * @param pY                     position Y.
     * @param pWidth                 width.
     * @param pHeight                height.
     * @param pTextureRegion         texture region.
     * @param vertexBufferObjectManager vertex buffer object manager.
     * @param physicsWorld           physics world.
     * @param gravityMaster          GravityMaster game Class.
     * @param gameScene              Game Scene.
     * @param textureManager         texture manager.
     */
    public Dog(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTextureRegion,
               VertexBufferObjectManager vertexBufferObjectManager,
               PhysicsWorld physicsWorld, GravityMaster gravityMaster,
               GameScene gameScene, TextureManager textureManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager);
        this.physicsWorld = physicsWorld;
        this.gravityMaster = gravityMaster;
        this.gameScene = gameScene;
        this.textureManager = textureManager;
        camera = gravityMaster.getEngine().getCamera();
        // Cycles all frames at 40 ms per frame.
        animate(40);
        // The sprite and its body carry the same tag, so either can be identified by this string.
        setUserData("DOG");
        createBody();
    }

    private void createBody() {
        // Circle of radius 20 centred on the sprite; density 1, no elasticity, no friction, not a
        // sensor.
        dogBody = PhysicsFactory.createCircleBody(physicsWorld, getX() + getWidth() / 2, getY() + getHeight() / 2,
                20, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1f, 0f, 0f, false));
        dogBody.setUserData("DOG");
        // Keeps the body from spinning, so the sprite stays upright after collisions.
        dogBody.setFixedRotation(true);
        // The connector copies the body's position onto the sprite each step, so the body drives
        // where the sprite is drawn.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, dogBody));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // Ends the run once the dog's centre leaves the 0 to 600 vertical range. Both bodies are
        // stopped before the distance is stored and the game over scene is shown; the stopped dog
        // is static, so this runs once.
        if ((getY() + getHeight() * 0.5f < 0f || getY() + getHeight() * 0.5f > Constants.CAMERA_HEIGHT)
                && dogBody.getType().equals(BodyDef.BodyType.DynamicBody)) {
            // Needs setGunMan to have been called first, as does makeDogStatic.
            gunMan.stopGunMan();
            stopDog();
            gameScene.storeDistance();
            gravityMaster.getEngine().getCamera().setHUD(null);
            gameScene.setChildScene(new GameOverScene(textureManager, gravityMaster, gameScene), false, false, false);
        }


        // The ramp is per frame, not per second: ten frames on speed terrain take velocityX from
        // 15 to 18, and leaving it drops straight back to 15.
        if (Constants.dogOnSpeedTerrainCounter >= 0) {
            velocityX = velocityX + 0.3f;
        } else {
            velocityX = 15;
        }

        // Set every frame, so it replaces whatever gravity or collisions did to the speed during
        // the last step.
        dogBody.setLinearVelocity(velocityX, velocityY);


        // Only x follows the dog; the camera keeps its vertical centre.
        camera.setCenter(getX(), camera.getCenterY());
        camera.onUpdate(0.1F);

        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Stops the frames and freezes the body; the game over path calls it right after stopping the
     * gunman.
     */
    public void stopDog() {
        stopAnimation();
        dogBody.setType(BodyDef.BodyType.StaticBody);
    }


    public Body getDogBody() {
        return dogBody;
    }

    public GunMan getGunMan() {
        return gunMan;
    }

    public void setGunMan(GunMan gunMan) {
        this.gunMan = gunMan;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    /**
     * Posted to the update thread so the body types change outside the physics step; the dynamic
     * check makes repeat calls do nothing, and animations keep running, unlike stopDog. A dog
     * frozen here is no longer dynamic, so the game over check in onManagedUpdate can no longer
     * fire.
     */
    public void makeDogStatic() {
        gravityMaster.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                if (dogBody.getType().equals(BodyDef.BodyType.DynamicBody)) {
                    dogBody.setType(BodyDef.BodyType.StaticBody);
                    gunMan.getGunManBody().setType(BodyDef.BodyType.StaticBody);

                }
            }
        });
    }
}
