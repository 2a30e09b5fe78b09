// Stand-in for the parasites mod's meteor model: the parts the mod animates and draws.
package com.dhanantry.scapeandrunparasites.client.model.entity.misc;

import net.minecraft.client.model.ModelRenderer;

public class ModelMeteor {
    public ModelRenderer taclejointJ = new ModelRenderer();
    public ModelRenderer taclejointJ_1 = new ModelRenderer();
    public ModelRenderer taclejointJ_2 = new ModelRenderer();
    public ModelRenderer taclejointJ_3 = new ModelRenderer();
    public ModelRenderer taclejointJ_4 = new ModelRenderer();
    public ModelRenderer taclejointJ_5 = new ModelRenderer();
    public ModelRenderer taclejointC = new ModelRenderer();
    public ModelRenderer taclejointC_1 = new ModelRenderer();
    public ModelRenderer taclejointC_2 = new ModelRenderer();
    public ModelRenderer taclejointC_3 = new ModelRenderer();
    public ModelRenderer taclejointC_4 = new ModelRenderer();
    public ModelRenderer taclejointC_5 = new ModelRenderer();
    public ModelRenderer taclejointH = new ModelRenderer();
    public ModelRenderer taclejointH_1 = new ModelRenderer();
    public ModelRenderer taclejointH_2 = new ModelRenderer();
    public ModelRenderer taclejointH_3 = new ModelRenderer();
    public ModelRenderer taclejointH_4 = new ModelRenderer();
    public ModelRenderer taclejointH_5 = new ModelRenderer();
    public ModelRenderer taclejointE = new ModelRenderer();
    public ModelRenderer taclejointE_1 = new ModelRenderer();
    public ModelRenderer taclejointE_2 = new ModelRenderer();
    public ModelRenderer taclejointE_3 = new ModelRenderer();
    public ModelRenderer taclejointE_4 = new ModelRenderer();
    public ModelRenderer taclejointE_5 = new ModelRenderer();
    public ModelRenderer taclejointF = new ModelRenderer();
    public ModelRenderer taclejointF_1 = new ModelRenderer();
    public ModelRenderer taclejointF_2 = new ModelRenderer();
    public ModelRenderer taclejointF_3 = new ModelRenderer();
    public ModelRenderer taclejointF_4 = new ModelRenderer();
    public ModelRenderer taclejointF_5 = new ModelRenderer();
    public ModelRenderer bm = new ModelRenderer();
    public ModelRenderer b1 = new ModelRenderer();
    public ModelRenderer b2 = new ModelRenderer();
    public ModelRenderer b3 = new ModelRenderer();
    public ModelRenderer b4 = new ModelRenderer();
    public ModelRenderer b5 = new ModelRenderer();
    public ModelRenderer b6 = new ModelRenderer();
    public ModelRenderer b8 = new ModelRenderer();
    public ModelRenderer b9 = new ModelRenderer();
    public ModelRenderer b10 = new ModelRenderer();
    public ModelRenderer mainbody = new ModelRenderer();
}
