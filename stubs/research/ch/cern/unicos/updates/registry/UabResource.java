// Stand-in for the host application's class of the same name: a resource that device type
// factories are kept for; it holds no data.
package research.ch.cern.unicos.updates.registry;

public class UabResource {
}
