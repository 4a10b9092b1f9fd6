// Stand-in for Minecraft 26.1's MutableComponent.
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
}
