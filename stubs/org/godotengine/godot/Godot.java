// Stand-in for the Godot engine: keeps the methods a module registers.
package org.godotengine.godot;

public class Godot {
	public static class SingletonBase {
		public String[] methods;

		/**
		 * Only keeps p_methods; the engine also registers p_name and methods.
		 */
		protected void registerClass(String p_name, String[] p_methods) {
			methods = p_methods;
		}
	}
}
