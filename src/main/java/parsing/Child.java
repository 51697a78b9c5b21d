/*
 * Mutable record of one level entry: the type is null and every number is 0 until a setter runs.
 */
package parsing;

/**
 * One entry of a level file: the type of the object and where it stands in the level.
 */
public class Child {

	private String type;
	/**
	 * All five values are stored as given; nothing here clamps the rotation or rejects a negative
	 * width or height.
	 */
	private float x, y, width, height, rotation;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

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

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
}
