/*
 * Turns any Serializable object into a single-line Base64 string with Java serialization, and
 * turns such a string back into the object. obj2Str and str2Obj are inverses as long as both sides
 * use NO_WRAP and the class can still be loaded.
 */
package com.garderio.beijingaxj.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialisation to a Base64 string and back, for objects kept in SharedPreferences.
 */
public class SerializableUtil {

    public static String obj2Str(Object obj) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(obj);
        // Closing flushes the object stream's buffered bytes into bos, so toByteArray must come
        // after it or the stream could be cut short.
        oos.close();
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static Object str2Obj(String str) throws IOException {
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return ois.readObject();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded on the reading side is rethrown as IOException, so
            // callers catch one exception type.
            throw new IOException(e);
        } finally {
            ois.close();
        }
    }
}
