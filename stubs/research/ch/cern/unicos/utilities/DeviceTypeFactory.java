// Stand-in for the host application's device type registry: one factory for each resource and one
// for no resource, each created on its first request. The flag is taken as given and not used.
package research.ch.cern.unicos.utilities;

import java.util.HashMap;
import java.util.Map;

import research.ch.cern.unicos.updates.registry.UabResource;

public class DeviceTypeFactory extends BaseDeviceTypeFactory {

    private static final Map<UabResource, DeviceTypeFactory> FACTORIES = new HashMap<>();

    public static synchronized IDeviceTypeFactory getInstance(final UabResource resource, final boolean flag)
            throws CouldNotGetDeviceTypeFactoryException {
        return FACTORIES.computeIfAbsent(resource, r -> new DeviceTypeFactory());
    }

    public static IDeviceTypeFactory getInstance(final boolean flag) throws CouldNotGetDeviceTypeFactoryException {
        return getInstance(null, flag);
    }
}
