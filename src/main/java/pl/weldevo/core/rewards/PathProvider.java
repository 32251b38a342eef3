/*
 * Supplies a path string through a single method that implementers define.
 */
package pl.weldevo.core.rewards;

public interface PathProvider {
    String getPath();
}
