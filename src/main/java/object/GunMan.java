/*
 * A companion sprite that runs beside the Dog on its own dynamic circle body, driven each frame by
 * a velocity it writes to that body. It reverses its vertical direction at queued x positions held
 * in changeGravityX, consuming them front first as it passes them, and it snaps back beside the
 * dog's body when it strays too far. setDog must be called before the first update, since every
 * frame reads the dog's position.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import common.Constants;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class GunMan extends AnimatedSprite {


    private Body gunManBody;
    private float velocityX = 15f,
            velocityY = 20f;

    /**
     * Queue of x positions, read front first: with [500, 900], passing x = 500 flips direction and
     * leaves [900]. Only the front entry is checked, so a smaller value behind a larger one waits
     * until the larger is passed.
     */
    private ArrayList<Float> changeGravityX;
    private PhysicsWorld physicsWorld;
    private Dog dog;

    /**
     * GunMan Constructor.
     *
     * @param pX                     position X.
     * @param pY                     position Y.
     * @param pWidth                 width.
     * @param pHeight                height.
     * @param pTextureRegion         texture region.
     * @param vertexBufferObjectManager vertex buffer object manager.
     * @param physicsWorld           physics world.
     */
    public GunMan(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager);
        changeGravityX = new ArrayList<>();
        animate(30);
        this.physicsWorld = physicsWorld;
        setUserData("GUNMAN");
        createBody();
    }

    private void createBody() {
        gunManBody = PhysicsFactory.createCircleBody(physicsWorld, getX() + getWidth() / 2, getY() + getHeight() / 2,
                20, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1f, 0f, 0f, false));
        gunManBody.setUserData("GUNMAN");

        gunManBody.setFixedRotation(true);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, gunManBody));
    }

    private void changeGravity() {

        // The flip happens only while y lies from 0 up to but not including the camera height;
        // outside that range the queued position is still removed below, but velocity is left as
        // is.
        if (getY() >= 0 && getY() < Constants.CAMERA_HEIGHT) {
            // Negating reverses vertical travel, for example 20 becomes -20 and the next flip
            // gives 20 again.
            setVelocityY(getVelocityY() * -1f);
            // Turns the sprite half a turn over 0.2 seconds; when it finishes, the vertical flip
            // is toggled and the horizontal flip is cleared.
            registerEntityModifier(new RotationModifier(.2f, 0f, 180f, new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

                }

                @Override
                public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                    setFlippedHorizontal(false);
                    setFlippedVertical(!isFlippedVertical());
                }
            }));
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // Pull the gunman back next to the dog when he strays too far
        if (dog.getX() - getX() > 1000 || getY() < -250 || getY() + getHeight() > 850 || getX() > dog.getX() + dog.getWidth() + 100) {
            // Moves the body rather than the sprite, so the connector carries the sprite along;
            // the offset is in body units because it is subtracted from the body's position, and
            // the angle is reset to 0.
            gunManBody.setTransform(dog.getDogBody().getPosition().x - 9.375f, dog.getDogBody().getPosition().y, 0);
        }

        // At most one queued position is consumed per frame.
        if (changeGravityX.size() != 0) {
            if (getX() > changeGravityX.get(0)) {
                changeGravity();
                changeGravityX.remove(0);
            }
        }

        // Same ramp as the Dog so the two keep pace: 0.3 added per frame on speed terrain, reset
        // to 15 otherwise.
        if (Constants.dogOnSpeedTerrainCounter >= 0) {
            velocityX = velocityX + 0.3f;
        } else {
            velocityX = 15;
        }

        gunManBody.setLinearVelocity(velocityX, velocityY);

        super.onManagedUpdate(pSecondsElapsed);
    }

    public float getVelocityY() {
        return velocityY;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public ArrayList<Float> getChangeGravityX() {
        return changeGravityX;
    }

    /**
     * Replaces the whole queue; this sprite then removes entries from the list it was given.
     */
    public void setChangeGravityX(ArrayList<Float> changeGravityX) {
        this.changeGravityX = changeGravityX;
    }

    public void setDog(Dog dog) {
        this.dog = dog;
    }

    /**
     * Called from the dog's game over path before the dog itself stops.
     */
    public void stopGunMan() {
        stopAnimation();
        gunManBody.setType(BodyDef.BodyType.StaticBody);
    }

    public Body getGunManBody() {
        return gunManBody;
    }

    public void setGunManBody(Body gunManBody) {
        this.gunManBody = gunManBody;
    }
}
