// Stand-in for the real-person verification SDK (not served): reads a launch bundle into a config object and keeps the values derived from it.
package app.sdk.face.biometrics.core.params.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.common.log.Logger;

/**
 * Copies the bundle (null gives an empty one) and fills a new T by reflection, T being the first
 * type argument found up the class chain; mismatched values are skipped, a reflection error is
 * logged and leaves config null, and putValue changes params only.
 */
public abstract class ConfigParser<T> {
    public final Bundle params;
    public T config;

    /** Each public field of T takes the bundle value of the same name; an object field is read from its JSON text. */
    public ConfigParser(Bundle origin) {
        params = origin == null ? new Bundle() : new Bundle(origin);
        config = parse(params);
    }

    @SuppressWarnings("unchecked")
    public T parse(Bundle bundle) {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<T> cls = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            T value = cls.newInstance();
            for (Field field : cls.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !bundle.containsKey(field.getName())) {
                    continue;
                }
                Object raw = bundle.get(field.getName());
                Class<?> fieldType = field.getType();
                if (fieldType == int.class && raw instanceof Number) {
                    field.setInt(value, ((Number) raw).intValue());
                } else if (fieldType == boolean.class && raw instanceof Boolean) {
                    field.setBoolean(value, (Boolean) raw);
                } else if (fieldType == String.class && raw instanceof String) {
                    field.set(value, raw);
                } else if (raw instanceof String && !fieldType.isPrimitive()) {
                    field.set(value, JSON.parseObject((String) raw, fieldType));
                } else if (fieldType.isInstance(raw)) {
                    field.set(value, raw);
                }
            }
            return value;
        } catch (Exception e) {
            Logger.error("ConfigParser", e);
            return null;
        }
    }

    public T getConfig() {
        return config;
    }

    public Bundle getParams() {
        return params;
    }

    public void putValue(String key, boolean value) {
        params.putBoolean(key, value);
    }

    public void putValue(String key, int value) {
        params.putInt(key, value);
    }

    public void putValue(String key, int[] value) {
        params.putIntArray(key, value);
    }

    public void putValue(String key, byte[] value) {
        params.putByteArray(key, value);
    }
}
