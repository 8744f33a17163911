/*
 * Describes a module by its class, the subscriber methods it depends on, and its parent spec.
 */
package module;

import org.greenrobot.eventbus.SubscriberMethod;

public interface ModuleSpec {

  Class<?> getModuleClass();

  SubscriberMethod[] getDependencies();

  ModuleSpec getParent();
}
