// Stand-in for the B4A runtime's Map: a B4A wrapper over an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Keeps entries in insertion order. It has only part of the runtime Map's members, with no Remove,
 * Keys or Values.
 */
public class Map extends AbsObjectWrapper<Map.MyMap> {
    /** Insertion-ordered map that reads its entries by index. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
        public Object keyAt(int index) {
            return new ArrayList<Object>(keySet()).get(index);
        }

        public Object valueAt(int index) {
            return new ArrayList<Object>(values()).get(index);
        }
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object GetKeyAt(int index) {
        return getObject().keyAt(index);
    }

    public Object GetValueAt(int index) {
        return getObject().valueAt(index);
    }

    public int getSize() {
        return getObject().size();
    }

    public void Clear() {
        getObject().clear();
    }
}
