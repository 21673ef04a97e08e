// Stand-in for the host application's class of the same name: the base of device type factories.
package research.ch.cern.unicos.utilities;

public abstract class BaseDeviceTypeFactory implements IDeviceTypeFactory {

    @SuppressWarnings("serial")
    public static class CouldNotGetDeviceTypeFactoryException extends Exception {
    }
}
