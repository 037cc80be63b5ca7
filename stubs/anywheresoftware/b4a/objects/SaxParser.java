// Stand-in for the B4A XmlSax library's parser (anywheresoftware.b4a.objects.SaxParser), written from this
// project's callers: webservicelicenca, webservicevalidalogin, webserviceatualizacao, webserviceenviachecklist,
// webserviceregistroonline.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
    private BA ba;

    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
    }

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /**
     * Parses the whole stream before returning, raising on the module
     * eventName_StartElement(uri, localName, attributes) and eventName_EndElement(uri, localName, text),
     * where text is the character content directly inside the element being closed.
     */
    public void Parse(InputStream in, String eventName) throws Exception {
        final String start = eventName.toLowerCase(BA.cul) + "_startelement";
        final String end = eventName.toLowerCase(BA.cul) + "_endelement";
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(in, new DefaultHandler() {
            private final Deque<StringBuilderWrapper> texts = new ArrayDeque<StringBuilderWrapper>();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                StringBuilderWrapper text = new StringBuilderWrapper();
                text.Initialize();
                texts.push(text);
                AttributesWrapper a = new AttributesWrapper();
                a.setObject(attributes);
                ba.raiseEvent(SaxParser.this, start, uri, localName, a);
            }

            @Override
            public void characters(char[] ch, int offset, int length) {
                if (!texts.isEmpty())
                    texts.peek().getObject().append(ch, offset, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                ba.raiseEvent(SaxParser.this, end, uri, localName, texts.pop());
            }
        });
    }
}
