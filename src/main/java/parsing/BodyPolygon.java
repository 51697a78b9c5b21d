/*
 * Holds one polygon's vertices in a list that stays null until setVertexList runs; the caller's
 * list is kept by reference.
 */
package parsing;

import java.util.ArrayList;

/**
 * A polygon of a parsed fixture and its vertices, in order.
 */
public class BodyPolygon {

	private ArrayList<BodyVertex> vertexList;

	public ArrayList<BodyVertex> getVertexList() {
		return vertexList;
	}

	public void setVertexList(ArrayList<BodyVertex> vertexList) {
		this.vertexList = vertexList;
	}
}
