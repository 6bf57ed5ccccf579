/*
 * Contract for parsing JSON into a BaseResponse typed by dataType.
 */
package com.lanlerex.framework.model.data.parser;

import com.lanlerex.framework.model.data.network.BaseResponse;

import java.lang.reflect.Type;

public interface JsonParser {
    BaseResponse parseResponse(String json, Type dataType);
}
