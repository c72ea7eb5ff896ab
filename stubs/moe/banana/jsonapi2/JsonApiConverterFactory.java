// Stand-in for the moe.banana jsonapi2 library, which no registry serves.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a JSON:API answer as an ArrayDocument, an ObjectDocument, a resource or an array of
 * resources, and writes a document as a request body.
 */
public final class JsonApiConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/vnd.api+json");

    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = Types.getRawType(type);
        boolean array = rawType.isArray() && Resource.class.isAssignableFrom(rawType.getComponentType());
        if (!array && !Document.class.isAssignableFrom(rawType) && !Resource.class.isAssignableFrom(rawType)) {
            return null;
        }
        JsonAdapter<Resource> resources = moshi.adapter(Resource.class);
        return body -> {
            Map<?, ?> json;
            try {
                json = (Map<?, ?>) moshi.adapter(Object.class).fromJson(body.source());
            } finally {
                body.close();
            }
            Document<Resource> document = rawType == ArrayDocument.class || array ? new ArrayDocument<>() : new ObjectDocument<>();
            for (Object data : asList(json.get("data"))) {
                document.add(resources.fromJsonValue(data));
            }
            for (Object included : asList(json.get("included"))) {
                document.include(resources.fromJsonValue(included));
            }
            if (Document.class.isAssignableFrom(rawType)) {
                return document;
            }
            if (array) {
                return document.data.toArray((Object[]) Array.newInstance(rawType.getComponentType(), 0));
            }
            return ((ObjectDocument<Resource>) document).get();
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!Document.class.isAssignableFrom(Types.getRawType(type))) {
            return null;
        }
        JsonAdapter<Resource> resources = moshi.adapter(Resource.class);
        return (Document<?> document) -> {
            List<Object> data = new ArrayList<>();
            for (Resource resource : document.data) {
                data.add(resources.toJsonValue(resource));
            }
            Map<String, Object> json = new LinkedHashMap<>();
            // In this stub only the primary data is written to the request body, with no included
            // resources, meta or links, unlike the library, whose document adapter writes those
            // members too.
            json.put("data", document instanceof ObjectDocument ? (data.isEmpty() ? null : data.get(0)) : data);
            return RequestBody.create(moshi.adapter(Object.class).serializeNulls().toJson(json), MEDIA_TYPE);
        };
    }

    /** The members of a JSON:API data value: none for null, the one resource, or the list. */
    static List<?> asList(Object value) {
        if (value == null) {
            return Collections.emptyList();
        }
        return value instanceof List ? (List<?>) value : Collections.singletonList(value);
    }
}
