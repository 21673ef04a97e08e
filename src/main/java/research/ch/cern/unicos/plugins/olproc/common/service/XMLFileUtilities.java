package research.ch.cern.unicos.plugins.olproc.common.service;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

import javax.inject.Inject;
import javax.inject.Named;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLFilter;
import org.xml.sax.XMLReader;

import research.ch.cern.unicos.core.extended.model.generated.merge.MergeRulesDTO;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.InvalidXMLInputFile;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.generated.config.Config;
import research.ch.cern.unicos.plugins.olproc.generated.hierarchy.Hierarchy;
import research.ch.cern.unicos.plugins.olproc.generated.template.Template;
import research.ch.cern.unicos.plugins.olproc.generated.variable.Variable;
import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Contains different methods that are generic for loading/saving data to xml in
 * proccess and conversion tabs.
 *
 */
@Named
public class XMLFileUtilities {

  private final XMLDataValidator xmlDataValidator;
  private final IOlprocEventHandler eventHandler;

  @Inject
  XMLFileUtilities(XMLDataValidator xmlDataValidator, IOlprocEventHandler eventHandler) {
    this.xmlDataValidator = xmlDataValidator;
    this.eventHandler = eventHandler;
  }

  public Config loadConfig(String pFilename) throws GenericOlprocException {
    return loadGeneric(pFilename, Config.class);
  }

  public void saveConfig(String pFilename, Config pConfig) throws GenericOlprocException {
    saveGeneric(pFilename, pConfig);
  }

  public Variable loadVariable(String pFilename) throws GenericOlprocException {
    return loadGeneric(pFilename, Variable.class);
  }

  public void saveVariable(String pFilename, Variable pVariable) throws GenericOlprocException {
    saveGeneric(pFilename, pVariable);
  }

  public Template loadTemplate(String pFilename) throws GenericOlprocException {
    return loadGeneric(pFilename, Template.class);
  }

  public void saveTemplate(String pFilename, Template pTemplate) throws GenericOlprocException {
    saveGeneric(pFilename, pTemplate);
  }

  public Hierarchy loadHierarchy(String pFilename) throws GenericOlprocException {
    return loadGeneric(pFilename, Hierarchy.class);
  }

  public void saveHierarchy(String pFilename, Hierarchy pHierarchy) throws GenericOlprocException {
    saveGeneric(pFilename, pHierarchy);
  }

  public MergeRulesDTO loadMergeRules(String pFilename) throws GenericOlprocException {
    return loadGeneric(pFilename, MergeRulesDTO.class);
  }

  public void saveMergeRules(String pFilename, MergeRulesDTO pMerge) throws GenericOlprocException {
    saveGeneric(pFilename, pMerge);
  }

  /**
   * Loads data from a xml file to a specified object
   *
   * @param reader     , containing xml data
   * @param inputClass , the generic object where the data will be loaded
   * @param <T>        Class that we want to load
   * @return inputClass , with data populated
   */
  public <T> T loadGeneric(Reader reader, Class<T> inputClass) throws GenericOlprocException {
    try {
      // No file name exists here, so an error message shows empty quotes. The reader is not closed
      // here; the caller stays responsible for it.
      return loadDataFromReader(inputClass, reader, "");
    } catch (JAXBException | XMLStreamException | InvalidXMLInputFile e) {
      throw new GenericOlprocException(e, "Invalid xml input file or error during parsing");
    }
  }

  /**
   * Loads data from a xml file to a specified object
   *
   * @param pFilename  , containing xml data
   * @param inputClass , the generic object where the data will be loaded
   * @param <T>        Class that we want to load
   * @return inputClass , with data populated
   */
  public <T> T loadGeneric(String pFilename, Class<T> inputClass) throws GenericOlprocException {
    // The file is always decoded as UTF-8, whatever the platform default; try-with-resources
    // closes it even when parsing fails.
    try (Reader reader = new InputStreamReader(new FileInputStream(pFilename), "UTF-8")) {
      return loadDataFromReader(inputClass, reader, pFilename);
    } catch (JAXBException | XMLStreamException | InvalidXMLInputFile | IOException e) {
      throw new GenericOlprocException(e, "Invalid xml input file or error during parsing");
    }
  }

  private <T> T loadDataFromReader(Class<T> inputClass, Reader reader, String pFilename) throws JAXBException,
                                                                                                XMLStreamException {
    // A new JAXB context is built on every call; nothing is cached between loads.
    JAXBContext jaxbContext = JAXBContext.newInstance(inputClass);
    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
    XMLInputFactory factory = XMLInputFactory.newInstance();
    // do not resolve external entities
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    // The stream reader gets characters that are already decoded, so an encoding named in the XML
    // declaration is not used for decoding.
    XMLStreamReader xmlStream = factory.createXMLStreamReader(reader);

    // Unmarshalling against the declared type binds the root element even if its name differs from
    // the class mapping; the result comes back wrapped in a JAXBElement.
    JAXBElement<T> object = unmarshaller.unmarshal(xmlStream, inputClass);

    T loadedObject = object.getValue();

    // A failed validation only reports an error through the event handler. The object is still
    // returned and no exception is thrown.
    if (!xmlDataValidator.validate(loadedObject, inputClass)) {
      eventHandler.handleError(
          "Loaded data are empty, validate if the selected file '" + pFilename + "' was correct!",
          UserReportGenerator.type.DATA);
    }
    return loadedObject;
  }

  /**
   * Loads data from a xml file to a specified object If any xsi type will appear this method it will load
   * it too
   *
   * @param pFilename  , containing xml data
   * @param inputClass , the generic object where the data will be loaded
   * @param <T>        Class that we want to load
   * @param namespace  xmlns namespace needed
   * @return inputClass , with data populated
   */
  public <T> T loadGenericWithExtraNamespace(String pFilename, Class<T> inputClass, String namespace)
      throws GenericOlprocException {
    try {
      // The filter sits between the SAX parser and the JAXB handler, so every event passes through
      // it before unmarshalling.
      XMLFilter filter = new GenericNamespaceFilter(namespace);
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // do not resolve external entities
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser sp = spf.newSAXParser();
      XMLReader xr = sp.getXMLReader();
      // Parent and content handler must both be set before parse is called, or events have nowhere
      // to go.
      filter.setParent(xr);

      try (InputStreamReader fileInputStream = new InputStreamReader(new FileInputStream(pFilename), "UTF-8")) {
        JAXBContext jaxbContext = JAXBContext.newInstance(inputClass);
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        UnmarshallerHandler unmarshallerHandler = unmarshaller.getUnmarshallerHandler();
        filter.setContentHandler(unmarshallerHandler);
        filter.parse(new InputSource(fileInputStream));
        // The cast is unchecked. Unlike loadGeneric, no validation runs and the result is not
        // unwrapped.
        return (T) unmarshallerHandler.getResult();
      }
    } catch (FileNotFoundException e) {
      // This catch must come before the IOException one because FileNotFoundException is a
      // subclass. A missing file is reported with its own exception type.
      throw new OlprocFileNotFoundException(e);
    } catch (IOException | JAXBException | SAXException | ParserConfigurationException e) {
      throw new GenericOlprocException(e);
    }
  }

  /**
   * Save a generic object into an xml file
   *
   * @param pFilename , the name of the file to write
   * @param pObject   , the java object for writing
   */
  void saveGeneric(String pFilename, Object pObject) throws GenericOlprocException {
    // Opening the stream creates or truncates the file before marshalling starts, so a failure
    // later, including a null object, leaves it empty or partial.
    try (OutputStream fileOutputStream = new FileOutputStream(pFilename)) {
      // The context is built from the object's runtime class, so that class must be JAXB-bound.
      JAXBContext jaxbContext = JAXBContext.newInstance(pObject.getClass());
      Marshaller marshaller = jaxbContext.createMarshaller();
      // UTF-8 output matches the encoding the load methods read with.
      marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      marshaller.marshal(pObject, fileOutputStream);

    } catch (FileNotFoundException e) {
      throw new OlprocFileNotFoundException(e);
    } catch (IOException | JAXBException e) {
      throw new GenericOlprocException(e);
    }
  }

  /**
   * Save a generic object into an xml file
   *
   * @param pFilename , the name of the file to write
   * @param pObject   , the java object for writing
   */
  public void saveGenericWithoutNamespace(String pFilename, Object pObject, String nameSpaceString)
      throws GenericOlprocException {
    try (FileOutputStream fileOutputStream = new FileOutputStream(pFilename)) {
      JAXBContext jaxbContext = JAXBContext.newInstance(pObject.getClass());
      Marshaller marshaller = jaxbContext.createMarshaller();
      // This property key is understood only by the JAXB reference implementation; other providers
      // reject it with a JAXBException, which is wrapped below.
      marshaller
          .setProperty("com.sun.xml.bind.namespacePrefixMapper", new OlprocNamespacePrefixMapper(nameSpaceString));
      marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      marshaller.marshal(pObject, fileOutputStream);

    } catch (FileNotFoundException e) {
      throw new OlprocFileNotFoundException(e);
    } catch (IOException | JAXBException e) {
      throw new GenericOlprocException(e);
    }
  }

  /**
   * Indicates the namespace to be used by JAXB for outputting XML.
   */
  private static class OlprocNamespacePrefixMapper extends NamespacePrefixMapper {

    private final String nameSpaceString;

    OlprocNamespacePrefixMapper(String nameSpaceString) {
      this.nameSpaceString = nameSpaceString;
    }

    @Override
    public String[] getPreDeclaredNamespaceUris() {
      // Declares the xsi namespace on the root element so nested xsi:type attributes reuse it.
      return new String[] { "http://www.w3.org/2001/XMLSchema-instance" };
    }

    @Override
    public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
      if (namespaceUri.equals("http://www.w3.org/2001/XMLSchema-instance")) {
        return "xsi";
      } else if (namespaceUri.equals("http://www.w3.org/2001/XMLSchema")) {
        return "xs";
      } else if (namespaceUri.equals("http://www.w3.org/2005/05/xmlmime")) {
        return "xmime";
      } else if (namespaceUri.equals(nameSpaceString)) {
        // The empty prefix makes nameSpaceString the default namespace, declared on the root
        // element, so its elements are written without a prefix.
        return "";
      } else {
        // Other URIs keep the prefix JAXB suggests.
        return suggestion;

      }
    }
  }

}
