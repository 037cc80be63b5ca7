// Stand-in for the B4A runtime's ListView: one- and two-line items drawn after template labels, each with a
// value; raises <event>_ItemClick(position, value) and <event>_ItemLongClick(position, value).
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Item> items = new ArrayList<Item>();
    private SingleLineLayout singleLine;
    private TwoLinesLayout twoLines;
    private ItemsAdapter adapter;

    private static class Item {
        final String first, second;
        final Object value;

        Item(String first, String second, Object value) {
            this.first = first;
            this.second = second;
            this.value = value;
        }
    }

    /** The look of one-line items: the template Label and the item height. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
        int itemHeight;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    /** The look of two-line items: the template labels of both lines and the item height. */
    public static class TwoLinesLayout {
        public LabelWrapper Label;
        public LabelWrapper SecondLabel;
        int itemHeight;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public void Initialize(final BA ba, String eventName) {
        setObject(new ListView(ba.context));
        items.clear();
        singleLine = new SingleLineLayout();
        singleLine.Label = template(ba, 18);
        singleLine.itemHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
        twoLines = new TwoLinesLayout();
        twoLines.Label = template(ba, 18);
        twoLines.SecondLabel = template(ba, 14);
        twoLines.itemHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent(60);
        adapter = new ItemsAdapter();
        getObject().setAdapter(adapter);
        innerInitialize(ba, eventName, true);
        final String event = eventName.toLowerCase(BA.cul);
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), event + "_itemclick", position, items.get(position).value);
            }
        });
        getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), event + "_itemlongclick", position, items.get(position).value);
                return true;
            }
        });
    }

    private static LabelWrapper template(BA ba, float size) {
        LabelWrapper l = new LabelWrapper();
        l.setObject(new TextView(ba.context));
        l.setTextSize(size);
        l.setTextColor(Color.BLACK);
        return l;
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    /**
     * The value stored here is always the text itself, and this stub has no AddSingleLine2, which
     * B4A offers for a separate return value.
     */
    public void AddSingleLine(String text) {
        add(new Item(text, null, text));
    }

    public void AddTwoLines(String text1, String text2) {
        add(new Item(text1, text2, text1));
    }

    public void AddTwoLines2(String text1, String text2, Object value) {
        add(new Item(text1, text2, value));
    }

    private void add(Item item) {
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * This stub has no GetItem or RemoveAt, which the B4A ListView provides, so items can only be
     * appended or cleared.
     */
    public int getSize() {
        return items.size();
    }

    private class ItemsAdapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            if (item.second == null) {
                row.addView(line(parent, singleLine.Label, item.first));
            } else {
                row.addView(line(parent, twoLines.Label, item.first));
                row.addView(line(parent, twoLines.SecondLabel, item.second));
            }
            int height = item.second == null ? singleLine.itemHeight : twoLines.itemHeight;
            row.setLayoutParams(new AdapterView.LayoutParams(AdapterView.LayoutParams.MATCH_PARENT, height));
            return row;
        }

        private TextView line(ViewGroup parent, LabelWrapper look, String text) {
            TextView t = new TextView(parent.getContext());
            TextView template = look.getObject();
            t.setText(text);
            t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            t.setTextColor(template.getCurrentTextColor());
            t.setGravity(template.getGravity());
            return t;
        }
    }
}
