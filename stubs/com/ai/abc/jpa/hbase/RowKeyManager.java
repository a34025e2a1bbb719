// Stands in for the maker's framework (not served).
package com.ai.abc.jpa.hbase;

import com.ai.abc.jpa.annotations.EDDLEntityTarget;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

public class RowKeyManager {
	/**
	 * Joins the values of the entity's row-key fields, each followed by "_", up to the first null
	 * one, so a partly filled entity gives the prefix of the keys it matches. Numbers are
	 * zero-padded to sort by value.
	 */
	@SneakyThrows
	public static String getRowKey(Object entity) {
		StringBuilder key = new StringBuilder();
		for (String name : entity.getClass().getAnnotation(EDDLEntityTarget.class).rowKeyFields()) {
			Field field = entity.getClass().getDeclaredField(name);
			field.setAccessible(true);
			Object value = field.get(entity);
			if (value == null) {
				break;
			}
			key.append(value instanceof Number ? String.format("%019d", value) : value).append('_');
		}
		return key.toString();
	}
}
