// Stand-in for Minecraft 1.12.2's ModelRenderer: a model part's rotation and offset; a renderer,
// so render draws nothing.
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78795_f;
    public float field_82908_p;

    public void func_78785_a(float scale) {}
}
