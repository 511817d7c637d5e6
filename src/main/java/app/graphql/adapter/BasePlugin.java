/*
 * Declares an abstract base for Plugin implementations that adds no members of its own.
 */
package app.graphql.adapter;

import plugin.Plugin;

public abstract class BasePlugin implements Plugin {
}
