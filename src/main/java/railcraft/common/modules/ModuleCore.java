/*
 * Replaces the base game's plain, chest and steam carts with the mod's own cart items and sets up
 * the rails, recipes, names and loot around them. It first registers hooks, the crowbar and a
 * crafting handler, then strips every recipe whose output is one of the three carts (and, unless
 * old recipes are configured, the standard, powered and detector rails). Next it frees those item
 * slots and builds replacement ItemCart items with the same ids. It then re-registers the carts
 * with Forge and as network entities, and adds new crafting, uncrafting, naming and dungeon-loot
 * entries built on the new items. The ore handler is added last, and only when dictionary recipes
 * are configured on.
 */
package railcraft.common.modules;

import forge.ICraftingHandler;
import forge.MinecraftForge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import railcraft.Railcraft;
import railcraft.common.CoreOreHandler;
import railcraft.common.CraftingHandler;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftToolItems;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartChest;
import railcraft.common.carts.EntityCartSteam;
import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemCart;

import unnamed.Block;
import unnamed.CraftingManager;
import unnamed.EntityMinecart;
import unnamed.IRecipe;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.mod_RailcraftCore;

public class ModuleCore implements IRailcraftModule {

    @Override
    public void initializeModule() {
        Railcraft.deleteModLoaderConfig(mod_RailcraftCore.class);
        RailcraftUtils.registerMinecartHooks();

        RailcraftToolItems.registerCrowbar();
        if (RailcraftConfig.useCollisionHandler())
            RailcraftUtils.registerMinecartCollisionHandler();

        // The handler is registered before any recipe below is added, and this module keeps no
        // reference to it after registering.
        ICraftingHandler craftingHandler = new CraftingHandler();
        MinecraftForge.registerCraftingHandler(craftingHandler);

        //Renounced Vanilla Carts
        int itemIdCartBasic = Item.minecartBasic.id;
        int itemIdCartChest = Item.minecartChest.id;
        int itemIdCartSteam = Item.minecartSteam.id;
        //Collect recipes to remove
        Set testSet = new HashSet();
        testSet.add(itemIdCartBasic);
        testSet.add(itemIdCartChest);
        testSet.add(itemIdCartSteam);
        // The three rails are only stripped when new recipes are in use, matching the block
        // further down that adds their replacement recipes under the same condition.
        if (!RailcraftConfig.useOldRecipes()) {
            testSet.add(Block.railStandard.id);
            testSet.add(Block.railPowered.id);
            testSet.add(Block.railDetector.id);
        }
        List recipies = CraftingManager.getInstance().getRecipeList();
        // Matches are gathered first and removed in a second pass, because removing from recipies
        // inside this index loop would shift the list and skip the entry after each removal.
        List matches = new ArrayList();
        for (int i = 0; i < recipies.size(); i++) {
            IRecipe recipe = (IRecipe)recipies.get(i);
            ItemStack output = recipe.getRecipeOutput();
            if(testSet.contains(output.itemId))
                matches.add(recipe);
        }
        //Remove Unwanted Recipes
        for(IRecipe recipe : (List<IRecipe>)matches)
            recipies.remove(recipe);
        //Remove Unwated Items
        Item.itemsList[itemIdCartBasic] = null;
        // The old cart items are cleared from their slots so the replacement carts built next can
        // take the very same ids.
        Item.itemsList[itemIdCartChest] = null;
        Item.itemsList[itemIdCartSteam] = null;
        //Set new Cart Ids and create new Carts
        Item itemCartBasic = new ItemCart(itemIdCartBasic - 256, EnumCart.NORMAL);
        Item itemCartChest = new ItemCart(itemIdCartChest - 256, EnumCart.CHEST);
        Item itemCartSteam = new ItemCart(itemIdCartSteam - 256, EnumCart.STEAM);
        //Register Carts
        MinecraftForge.removeMinecart(EntityMinecart.class, 0);
        MinecraftForge.removeMinecart(EntityMinecart.class, 1);
        MinecraftForge.removeMinecart(EntityMinecart.class, 2);
        MinecraftForge.registerMinecart(EntityMinecart.class, new ItemStack(itemCartBasic));
        MinecraftForge.registerMinecart(EntityCartChest.class, new ItemStack(itemCartChest));
        MinecraftForge.registerMinecart(EntityCartSteam.class, new ItemStack(itemCartSteam));

        String tag = "net.entity.cart.chest";
        int entityId = RailcraftConfig.getEntityId("entity.cart.chest");
        int netId = RailcraftConfig.getEntityNetId(tag);
        // The network id is checked before registering so that a clashing id is caught for this
        // tag before the entity is bound to it. The same check-then-register order repeats for the
        // steam cart.
        Railcraft.verifyNetEntityHandlerId(tag, netId);
        Railcraft.registerEntity(EntityCartChest.class, tag, entityId, netId);
        tag = "net.entity.cart.steam";
        entityId = RailcraftConfig.getEntityId("entity.cart.steam");
        netId = RailcraftConfig.getEntityNetId(tag);
        Railcraft.verifyNetEntityHandlerId(tag, netId);
        Railcraft.registerEntity(EntityCartSteam.class, tag, entityId, netId);

        // Level 0 for both the crowbar and the pickaxe lets either tool harvest all three rails at
        // the lowest tier.
        MinecraftForge.setBlockHarvestLevel(Block.railStandard, "crowbar", 0);
        MinecraftForge.setBlockHarvestLevel(Block.railStandard, "pickaxe", 0);
        MinecraftForge.setBlockHarvestLevel(Block.railPowered, "crowbar", 0);
        MinecraftForge.setBlockHarvestLevel(Block.railPowered, "pickaxe", 0);
        MinecraftForge.setBlockHarvestLevel(Block.railDetector, "crowbar", 0);
        MinecraftForge.setBlockHarvestLevel(Block.railDetector, "pickaxe", 0);

        if (!RailcraftConfig.useOldRecipes()) {
            // The output sizes (24 plain, 8 powered, 8 detector) replace the rail recipes removed
            // above. Each recipe uses six rail parts around a wooden railbed, or a pressure plate
            // for the detector.
            ItemStack stackRailNormal = new ItemStack(Block.railStandard, 24);
            ItemStack stackRailBooster = new ItemStack(Block.railPowered, 8);
            ItemStack stackRailDetector = new ItemStack(Block.railDetector, 8);
            //Rails
            ModLoader.AddRecipe(stackRailNormal, new Object[]{
                        "I I", "I#I", "I I",
                        'I', RailcraftPartItems.getRailStandard(), '#', RailcraftPartItems.getRailbedWood()
                    });
            ModLoader.AddRecipe(stackRailBooster, new Object[]{
                        "I I", "I#I", "IrI",
                        'I', RailcraftPartItems.getRailGoldPlate(), '#', RailcraftPartItems.getRailbedWood(), 'r', Item.redstone
                    });
            ModLoader.AddRecipe(stackRailDetector, new Object[]{
                        "IsI", "I#I", "IrI",
                        'I', RailcraftPartItems.getRailStandard(), '#', Block.pressurePlateStone, 'r', Item.redstone, 's', RailcraftPartItems.getRailbedWood()
                    });
            Railcraft.addName(stackRailNormal, "Rail");
            Railcraft.addName(stackRailBooster, "Powered Rail");
            Railcraft.addName(stackRailDetector, "Detector Rail");
        }


        //MineKart ItemStacks
        ItemStack stackCartBasic = new ItemStack(itemCartBasic, 1);
        ItemStack stackCartChest = new ItemStack(itemCartChest, 1);
        ItemStack stackCartSteam = new ItemStack(itemCartSteam, 1);

        //MineKart Recipes
        ModLoader.AddRecipe(stackCartBasic, new Object[]{
                    "I I", "III",
                    Character.valueOf('I'), Item.ingotIron
                });
        ModLoader.AddRecipe(stackCartChest, new Object[]{
                    "C", "M",
                    'C', Block.chest, 'M', itemCartBasic
                });
        ModLoader.AddRecipe(stackCartSteam, new Object[]{
                    "F", "M",
                    'F', Block.furnace, 'M', itemCartBasic
                });
        // These one-ingredient recipes turn a chest cart or steam cart back into its chest or
        // furnace.
        ModLoader.AddShapelessRecipe(new ItemStack(Block.chest), itemCartChest);
        ModLoader.AddShapelessRecipe(new ItemStack(Block.furnace), itemCartSteam);

        //Names
        //TODO: Localize
        Railcraft.addName(stackCartChest, "Chest Cart");
        Railcraft.addName(stackCartSteam, "Steam Cart");

        //Loot
        MinecraftForge.addDungeonLoot(stackCartBasic, RailcraftConfig.getLootChance("cart.basic"));
        MinecraftForge.addDungeonLoot(stackCartChest, RailcraftConfig.getLootChance("cart.chest"));
        // Standard rails go into dungeon loot in stacks of 4 to 16, while the carts use the
        // single-argument form.
        MinecraftForge.addDungeonLoot(new ItemStack(Block.railStandard), RailcraftConfig.getLootChance("rail"), 4, 16);

        //Dictionary Recipes
        if (RailcraftConfig.defineDictionaryRecipes())
            MinecraftForge.registerOreHandler(new CoreOreHandler());
    }

    @Override
    public void finalizeModule() {
    }
}
