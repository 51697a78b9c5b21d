// Stand-in for AndEngine's SAXUtils: an attribute's value, or the default when it is missing.
package org.andengine.util;

import org.xml.sax.Attributes;

public final class SAXUtils {

	public static String getAttribute(final Attributes pAttributes, final String pAttributeName,
			final String pDefaultValue) {
		final String value = pAttributes.getValue(pAttributeName);
		return value != null ? value : pDefaultValue;
	}

	public static float getFloatAttribute(final Attributes pAttributes, final String pAttributeName,
			final float pDefaultValue) {
		final String value = pAttributes.getValue(pAttributeName);
		return value != null ? Float.parseFloat(value) : pDefaultValue;
	}
}
