// Stand-in for the host application's interface of the same name; no member of it is called here.
package research.ch.cern.unicos.utilities;

public interface IDeviceTypeFactory {
}
