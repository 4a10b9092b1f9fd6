// Stand-in for Minecraft 26.1's IdentifierException.
package net.minecraft;

public class IdentifierException extends RuntimeException {
	public IdentifierException(String message) {
		super(message);
	}
}
