/*
 * Parses a JSON response body with the injected Gson into a BaseResponse whose type parameter is
 * the caller-given data type, so the payload comes back already typed. A parameterized data type
 * is first rebuilt in Gson's own form. It is then wrapped as the argument of BaseResponse before
 * deserialising.
 */
package com.lanlerex.framework.model.data.parser;

import com.lanlerex.framework.model.data.network.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

public class GsonParser implements JsonParser {

    Gson gson;

    @Inject
    public GsonParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BaseResponse parseResponse(String json, Type dataType) {

        if (dataType instanceof ParameterizedType) {
            ParameterizedType responseParamType = (ParameterizedType) dataType;
            // Rebuilds an arbitrary ParameterizedType with the same owner, raw type and arguments
            // as Gson's own implementation, so the outer type built next nests a uniform inner
            // type.
            dataType = $Gson$Types.newParameterizedTypeWithOwner(
                    responseParamType.getOwnerType(), responseParamType.getRawType(),
                    responseParamType.getActualTypeArguments());
        }

        // Example: dataType List<User> yields BaseResponse<List<User>>, and dataType User yields
        // BaseResponse<User>.
        Type responseType = $Gson$Types.newParameterizedTypeWithOwner(
                null, BaseResponse.class, dataType);
        BaseResponse baseResponse = gson.fromJson(json, responseType);
        // Gson returns null when the input holds no JSON value, such as a null string; that case
        // is reported as a syntax error instead.
        if (baseResponse == null) {
            throw new JsonSyntaxException("Error format.");
        }
        return baseResponse;
    }
}
