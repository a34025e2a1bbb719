// Stands in for the maker's framework (not served).
package com.ai.abc.util.serializer;

import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.SneakyThrows;

/** Objects to JSON and back. */
public class BusinessObjectsSerializer {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@SneakyThrows
	public static Object deserialize(String json, Class<?> type) {
		return MAPPER.readValue(json, type);
	}

	@SneakyThrows
	public static String serialize(Object object) {
		return MAPPER.writeValueAsString(object);
	}
}
