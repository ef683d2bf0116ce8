/*
 * Parses JSON into a Gson element tree. parseString wraps the reader and delegates to parseReader,
 * then demands that the whole input was consumed. It turns IO, syntax and number failures into
 * Gson's exception types.
 */
package com.mellenex.support;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;

public final class JsonParser {
    @Deprecated
    public JsonParser() {
    }

    public static JsonElement parseReader(com.google.gson.stream.JsonReader json) throws JsonIOException, JsonSyntaxException {
        boolean lenient = json.isLenient();
        // Lenient mode is forced on for the parse. The finally block restores the caller's setting
        // even when parsing throws.
        json.setLenient(true);
        try {
            return com.google.gson.internal.Streams.parse(json);
        } catch (StackOverflowError e) {
            // Nesting deep enough to exhaust the stack, or input too large for memory, surfaces as
            // JsonParseException rather than an Error.
            throw new JsonParseException("Failed parsing JSON source: " + json + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + json + " to Json", e);
        } finally {
            json.setLenient(lenient);
        }
    }

    public static JsonElement parseString(StringReader json) throws JsonIOException, JsonSyntaxException {
        try {
            com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(json);
            JsonElement element = parseReader(jsonReader);
            // A JsonNull result skips the trailing-token check. For any other element, input such
            // as {} x leaves a token behind and is rejected.
            if (!(element instanceof JsonNull) && jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return element;
        } catch (FileReadException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
