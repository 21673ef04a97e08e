/*
 * Injectable bean that returns a device type factory, choosing the static getInstance overload by
 * whether a resource is given.
 */
package research.ch.cern.unicos.plugins.olproc.common.service;

import javax.inject.Named;

import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.BaseDeviceTypeFactory;
import research.ch.cern.unicos.utilities.DeviceTypeFactory;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

/**
 * Utilities for getting the DeviceTypeFactory
 */
@Named
public class DeviceTypeFactoryUtils {

  public IDeviceTypeFactory getInstance(UabResource uabResource)
      throws BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException {
    // A null resource falls back to the resource-less overload; both calls pass true and may throw
    // the same checked exception.
    if (uabResource != null) {
      return DeviceTypeFactory.getInstance(uabResource, true);
    } else {
      return DeviceTypeFactory.getInstance(true);
    }
  }
}
