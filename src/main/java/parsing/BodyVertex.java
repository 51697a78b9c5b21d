/*
 * Mutable pair of coordinates; both are 0 until their setters run.
 */
package parsing;

/**
 * A vertex of a parsed polygon, in pixels.
 */
public class BodyVertex {

	private float x, y;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
