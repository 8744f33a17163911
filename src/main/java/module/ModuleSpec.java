package module;

import o5.n_2;

/**
 * Describes a module by its class, dependencies and parent spec.
 */
public interface ModuleSpec {

  Class<?> getModuleClass();

  n_2[] getDependencies();

  ModuleSpec getParent();
}
