/*
 * Gson type token that lets LineFetchCallback parse the response envelope.
 */
package space.calnonex.zeus;

import com.google.gson.reflect.TypeToken;
import space.calnonex.zeus.model.EncryptionJson;

class EncryptionJsonTypeToken extends TypeToken<EncryptionJson> {
}
