// Stands in for the maker's framework (not served).
package com.ai.abc.jpa.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the HBase table of an entity and the fields that make its row key, in order. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EDDLEntityTarget {
	String tableName();

	String[] rowKeyFields();
}
