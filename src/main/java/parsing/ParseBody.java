/*
 * Names one body of a bodies file and keeps its fixtures; both fields are null until set, and the
 * list is kept by reference.
 */
package parsing;

import java.util.ArrayList;

/**
 * A named body of a bodies file and its fixtures.
 */
public class ParseBody {

	private String name;
	private ArrayList<BodyFixture> fixtureList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<BodyFixture> getFixtureList() {
		return fixtureList;
	}

	public void setFixtureList(ArrayList<BodyFixture> fixtureList) {
		this.fixtureList = fixtureList;
	}
}
