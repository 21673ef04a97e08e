package research.ch.cern.unicos.plugins.olproc.common.service;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Puts every element into the given namespace, so that a file written without a namespace
 * unmarshals into namespaced classes. The parser is not namespace-aware: names arrive in qName.
 */
public class GenericNamespaceFilter extends XMLFilterImpl {

  private final String namespace;

  public GenericNamespaceFilter(final String namespace) {
    this.namespace = namespace;
  }

  @Override
  public void startElement(final String uri, final String localName, final String qName, final Attributes atts)
      throws SAXException {
    super.startElement(namespace, qName, qName, atts);
  }

  @Override
  public void endElement(final String uri, final String localName, final String qName) throws SAXException {
    super.endElement(namespace, qName, qName);
  }
}
