package space.calnonex.zeus;

import reflect.TypeCapture;
import space.calnonex.zeus.model.EncryptionJson;

/**
 * Captures the EncryptionJson type for Gson when it parses the encrypted server response.
 */
class EncryptionJsonTypeToken extends TypeCapture<EncryptionJson> {
}
