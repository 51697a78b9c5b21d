/*
 * Holds one fixture's polygons in a list that stays null until setPolygonList runs; the caller's
 * list is kept by reference.
 */
package parsing;

import java.util.ArrayList;

/**
 * A fixture of a parsed body and its polygons.
 */
public class BodyFixture {

	private ArrayList<BodyPolygon> polygonList;

	public ArrayList<BodyPolygon> getPolygonList() {
		return polygonList;
	}

	public void setPolygonList(ArrayList<BodyPolygon> polygonList) {
		this.polygonList = polygonList;
	}
}
