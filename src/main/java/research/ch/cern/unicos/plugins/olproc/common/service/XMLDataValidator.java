package research.ch.cern.unicos.plugins.olproc.common.service;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

import javax.inject.Named;

/**
 * Tells whether loaded data hold anything: data are empty when every field of the loaded type is
 * null or an empty collection.
 */
@Named
public class XMLDataValidator {

  public <T> boolean validate(final T loaded, final Class<T> type) {
    if (loaded == null) {
      return false;
    }
    try {
      for (final Field field : type.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        field.setAccessible(true);
        final Object value = field.get(loaded);
        if (value != null && !(value instanceof Collection && ((Collection<?>) value).isEmpty())) {
          return true;
        }
      }
    } catch (final IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return false;
  }
}
