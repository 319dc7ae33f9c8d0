/*
 * Registers the infrastructure content when the module initializes: the shared structure block,
 * three part items (signal lamp, controller circuit and receiver circuit), two tools, and the
 * posts, concrete, signals, switches and signal boxes. Every item, tile entity, recipe and name is
 * registered only if the structure block exists after registration. Each tool and structure
 * section also runs only when its configured item id is positive. The three part items are created
 * first because the later tool, signal, switch and box recipes use them as ingredients. Several
 * recipes change with whether the FACTORY module is marked loaded and a rolling machine id is
 * configured, so that state must be settled before this runs.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.ItemRC;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftPartItems;
import railcraft.common.structures.EnumStructure;
import railcraft.common.structures.ItemSignalBlockSurveyor;
import railcraft.common.structures.ItemSignalTuner;
import railcraft.common.structures.ItemStructureIronPost;
import railcraft.common.utility.RollingMachineCraftingManager;

import unnamed.ModLoader;
import unnamed.mod_RailcraftInfrastructure;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

/**
 * Implements IRailcraftModule, so the module manager can call initializeModule on it and, once the
 * counts of loaded and initialized modules match, finalizeModule.
 */
public class ModuleInfrastructure implements IRailcraftModule
{

    @Override
    public void initializeModule()
    {
        Railcraft.deleteModLoaderConfig(mod_RailcraftInfrastructure.class);

        // The block is registered first and then read back; if the read gives null, the whole body
        // below is skipped and no structure, tool or part exists.
        RailcraftBlocks.registerBlockStructure();
        oe blockStructure = RailcraftBlocks.getBlockStructure();
        if (blockStructure != null)
        {

            // The three parts are built whenever the block exists, with no id check of their own,
            // and are kept as local ww references so the recipes below can use them as ingredient
            // keys.
            ww itemPartSignalLamp = new ItemRC(RailcraftConfig.getItemId("item.lamp"))
                    .e(134)
                    .a("signalLamp");

            ww itemPartControllerCircuit = new ItemRC(RailcraftConfig.getItemId("item.circuit.controller"))
                    .e(150)
                    .a("controllerCircuit");

            ww itemPartReceiverCircuit = new ItemRC(RailcraftConfig.getItemId("item.circuit.receiver"))
                    .e(166)
                    .a("receiverCircuit");

            // The same id variable is reused by every gated section below; an id of zero or less
            // turns that item off, so its item, name and recipe are all skipped.
            int id = RailcraftConfig.getItemId("item.surveyor");
            if (id > 0)
            {
                ww item = new ItemSignalBlockSurveyor(id);
                Railcraft.addName(item, "Signal Block Surveyor");
                // Shaped ModLoader recipe: the three strings are the grid rows, each Character and
                // ingredient pair after them maps a letter to an ingredient, and spaces are empty
                // cells.
                ModLoader.AddRecipe(new yq(item), new Object[]{
                    " C ",
                    "BGB",
                    " R ",
                    Character.valueOf('G'), oe.bs,
                    Character.valueOf('C'), ww.aQ,
                    Character.valueOf('B'), oe.aT,
                    Character.valueOf('R'), ww.aC
                });
            }
            id = RailcraftConfig.getItemId("item.signal.tuner");
            if (id > 0)
            {
                ww item = new ItemSignalTuner(id);
                Railcraft.addName(item, "Signal Tuner");
                // Uses the receiver circuit part as the R ingredient, which works only because
                // that item was built above whether or not its own recipe has been added yet.
                ModLoader.AddRecipe(new yq(item), new Object[]{
                    " T ",
                    "BRB",
                    "   ",
                    Character.valueOf('B'), oe.aT,
                    Character.valueOf('R'), itemPartReceiverCircuit,
                    Character.valueOf('T'), oe.aS,});
            }

            // The display name and the recipe output use the same stack, so the name is registered
            // against the crafted result.
            yq stackSignalLamp = new yq(itemPartSignalLamp);
            Railcraft.addName(stackSignalLamp, "Signal Lamp");
            ModLoader.AddRecipe(stackSignalLamp, new Object[]{
                "PG ",
                "PYT",
                "PRS",
                Character.valueOf('G'), new yq(ww.aW, 1, 10),
                Character.valueOf('Y'), new yq(ww.aW, 1, 11),
                Character.valueOf('R'), new yq(ww.aW, 1, 1),
                Character.valueOf('S'), ww.aC,
                Character.valueOf('T'), ww.aT,
                Character.valueOf('P'), oe.bs
            });


            yq stackControllerCircuit = new yq(itemPartControllerCircuit);
            Railcraft.addName(stackControllerCircuit, "Controller Circuit");
            // The controller and receiver circuits use the same letter keys and ingredients in
            // different layouts, so they need separate recipes.
            ModLoader.AddRecipe(stackControllerCircuit, new Object[]{
                "LRS",
                "RGB",
                "S# ",
                Character.valueOf('L'), new yq(ww.aW, 1, 4),
                Character.valueOf('#'), ww.bb,
                Character.valueOf('G'), ww.p,
                Character.valueOf('S'), oe.G,
                Character.valueOf('R'), ww.aC,
                Character.valueOf('B'), ww.aM
            });

            yq stackReceiverCircuit = new yq(itemPartReceiverCircuit);
            Railcraft.addName(stackReceiverCircuit, "Receiver Circuit");
            // This grid is the controller grid turned 180 degrees: the controller's bottom row "S#
            // " read backwards gives this top row " #S", and its top row "LRS" reversed gives this
            // bottom row "SRL". That keeps the two patterns distinct.
            ModLoader.AddRecipe(stackReceiverCircuit, new Object[]{
                " #S",
                "BGR",
                "SRL",
                Character.valueOf('L'), new yq(ww.aW, 1, 4),
                Character.valueOf('#'), ww.bb,
                Character.valueOf('G'), ww.p,
                Character.valueOf('S'), oe.G,
                Character.valueOf('R'), ww.aC,
                Character.valueOf('B'), ww.aM
            });

            // Each structure section below reuses structure and id, reads the id from the
            // structure's tag, and skips all of that structure's work when the id is not positive.
            EnumStructure structure = EnumStructure.IRON_POST;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                // The harvest level is set per structure id on the one shared block, so each kind
                // on that block can ask for its own tool; here it is a pickaxe at level 2.
                MinecraftForge.setBlockHarvestLevel(blockStructure, structure.getId(), "pickaxe", 2);
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureIronPost");
                // The iron post passes a dedicated ItemStructureIronPost to setItem, while the
                // other structures use createItem. The returned item is the one every post stack
                // below is built from.
                ww item = structure.setItem(new ItemStructureIronPost(id));
                Railcraft.registerStructureRenderer(structure);
                // One output stack of 21 posts is shared by whichever of the recipe branches below
                // is taken.
                yq stack = new yq(item, 21);
                // When FACTORY is loaded and a rolling machine id is configured, the posts are
                // made only in the rolling machine, in two shapes ("III"/" I "/"III" and "I
                // I"/"III"/"I I"). Otherwise only the first shape is added as an ordinary crafting
                // recipe.
                if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) && RailcraftConfig.getItemId("utility.rolling.machine") > 0)
                {
                    RollingMachineCraftingManager.getInstance().addRecipe(stack, new Object[]{
                        "III",
                        " I ",
                        "III",
                        Character.valueOf('I'), ww.o
                    });
                    RollingMachineCraftingManager.getInstance().addRecipe(stack, new Object[]{
                        "I I",
                        "III",
                        "I I",
                        Character.valueOf('I'), ww.o
                    });
                } else
                {
                    ModLoader.AddRecipe(stack, new Object[]{
                        "III",
                        " I ",
                        "III",
                        Character.valueOf('I'), ww.o
                    });
                }
                Railcraft.addName(stack, "Metal Post");
                // Damage -1 matches a post of any color
                stack = new yq(item, 1, -1);
                // Each dye damage from 0 to 15 gets a recipe in which eight posts of any damage
                // surround one dye, giving eight posts with damage dye+1. Damage 0 stays the plain
                // post, and dye 4, for example, gives damage 5. Because the ring matches any
                // damage, posts that are already colored can be dyed again.
                for (int dye = 0; dye < 16; dye++)
                {
                    yq colorStack = new yq(item, 8, dye + 1);
                    ModLoader.AddRecipe(colorStack, new Object[]{
                        "III",
                        "IDI",
                        "III",
                        Character.valueOf('I'), stack,
                        Character.valueOf('D'), new yq(ww.aW, 1, dye)
                    });
                    // The color array is read at dye+1, so it needs at least 17 entries; index 16
                    // is reached when dye is 15.
                    Railcraft.addName(colorStack, ItemStructureIronPost.color[dye + 1] + " Metal Post");
                }
            }

            structure = EnumStructure.WOOD_POST;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                // Wood posts are the only structure here that needs an axe, and are made shapeless
                // from a single wood tie part, giving three.
                MinecraftForge.setBlockHarvestLevel(blockStructure, structure.getId(), "axe", 2);
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureWoodPost");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 3);
                ModLoader.AddShapelessRecipe(stack, RailcraftPartItems.getTieWood());
                Railcraft.addName(stack, "Wood Post");
            }

            structure = EnumStructure.STONE_POST;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                MinecraftForge.setBlockHarvestLevel(blockStructure, structure.getId(), "pickaxe", 2);
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureStonePost");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                // The name is set through structure.getItem() instead of through a crafted stack
                // as in most other sections.
                Railcraft.addName(structure.getItem(), "Stone Post");

                // With the rolling machine available, the stone post is a rebar and oe.v shaped
                // recipe giving six, added through ModLoader and not the rolling machine manager.
                // Otherwise one stone tie gives three, shapeless.
                if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) && RailcraftConfig.getItemId("utility.rolling.machine") > 0)
                {
                    yq stack = new yq(item, 6);
                    ModLoader.AddRecipe(stack, new Object[]{
                        "SIS",
                        "SIS",
                        "SIS",
                        Character.valueOf('I'), RailcraftPartItems.getRebar(),
                        Character.valueOf('S'), oe.v
                    });
                } else
                {
                    yq stack = new yq(item, 3);
                    ModLoader.AddShapelessRecipe(stack, RailcraftPartItems.getTieStone());
                }
            }

            structure = EnumStructure.CONCRETE_BLOCK;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                MinecraftForge.setBlockHarvestLevel(blockStructure, structure.getId(), "pickaxe", 2);
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureConcreteBlock");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                Railcraft.addName(structure.getItem(), "Concrete Block");

                // Concrete follows the same switch: with the rolling machine, rebar in an X of
                // oe.v gives five; without it, a ww.o item ringed by four oe.v gives four.
                if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) && RailcraftConfig.getItemId("utility.rolling.machine") > 0)
                {
                    yq stack = new yq(item, 5);
                    ModLoader.AddRecipe(stack, new Object[]{
                        "SIS",
                        "ISI",
                        "SIS",
                        Character.valueOf('I'), RailcraftPartItems.getRebar(),
                        Character.valueOf('S'), oe.v
                    });
                } else
                {
                    yq stack = new yq(item, 4);
                    ModLoader.AddRecipe(stack, new Object[]{
                        " S ",
                        "SIS",
                        " S ",
                        Character.valueOf('I'), ww.o,
                        Character.valueOf('S'), oe.v
                    });
                }
            }

            // From here on, the signal and box sections set no harvest level, unlike the posts and
            // concrete above.
            structure = EnumStructure.BLOCK_SIGNAL;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureBlockSignal");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 1);
                // The block signal combines the lamp and controller circuit parts with a column of
                // three ww.o items on the right.
                ModLoader.AddRecipe(stack, new Object[]{
                    "LCI",
                    " BI",
                    "   ",
                    Character.valueOf('C'), itemPartControllerCircuit,
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('L'), itemPartSignalLamp,
                    Character.valueOf('B'), new yq(ww.aW, 1, 0)
                });
                Railcraft.addName(stack, "Block Signal");
            }

            structure = EnumStructure.DUAL_HEAD_BLOCK_SIGNAL;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureDualHeadBlockSignal");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 1);
                // Same layout as the block signal plus a bottom row holding a second lamp and a
                // receiver circuit, so it needs both circuit parts.
                ModLoader.AddRecipe(stack, new Object[]{
                    "LCI",
                    " BI",
                    "LRI",
                    Character.valueOf('C'), itemPartControllerCircuit,
                    Character.valueOf('R'), itemPartReceiverCircuit,
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('L'), itemPartSignalLamp,
                    Character.valueOf('B'), new yq(ww.aW, 1, 0)
                });
                Railcraft.addName(stack, "Dual-Head Block Signal");
            }

            structure = EnumStructure.DISTANT_SIGNAL;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureDistantSignal");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 1);
                // Same grid as the block signal, but the C slot takes the receiver circuit instead
                // of the controller circuit.
                ModLoader.AddRecipe(stack, new Object[]{
                    "LCI",
                    " BI",
                    "   ",
                    Character.valueOf('C'), itemPartReceiverCircuit,
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('L'), itemPartSignalLamp,
                    Character.valueOf('B'), new yq(ww.aW, 1, 0)
                });
                Railcraft.addName(stack, "Distant Signal");
            }

            structure = EnumStructure.SWITCH_LEVER;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureSwitchLever");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 1);
                ModLoader.AddRecipe(stack, new Object[]{
                    "RBW",
                    "PLI",
                    Character.valueOf('W'), new yq(ww.aW, 1, 15),
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('L'), oe.aL,
                    Character.valueOf('P'), oe.ab,
                    Character.valueOf('B'), new yq(ww.aW, 1, 0),
                    Character.valueOf('R'), new yq(ww.aW, 1, 1)
                });
                ModLoader.AddRecipe(stack, new Object[]{
                    "RBW",
                    "ILP",
                    Character.valueOf('W'), new yq(ww.aW, 1, 15),
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('L'), oe.aL,
                    Character.valueOf('P'), oe.ab,
                    Character.valueOf('B'), new yq(ww.aW, 1, 0),
                    Character.valueOf('R'), new yq(ww.aW, 1, 1)
                });
                Railcraft.addName(stack, "Switch Lever");
            }

            structure = EnumStructure.SWITCH_MOTOR;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureSwitchMotor");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 1);
                // Like the lever, but with a receiver circuit in place of oe.aL, and again
                // registered in both left-right arrangements of P and I.
                ModLoader.AddRecipe(stack, new Object[]{
                    "RBW",
                    "PCI",
                    Character.valueOf('W'), new yq(ww.aW, 1, 15),
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('P'), oe.ab,
                    Character.valueOf('C'), itemPartReceiverCircuit,
                    Character.valueOf('B'), new yq(ww.aW, 1, 0),
                    Character.valueOf('R'), new yq(ww.aW, 1, 1),});
                ModLoader.AddRecipe(stack, new Object[]{
                    "RBW",
                    "ICP",
                    Character.valueOf('W'), new yq(ww.aW, 1, 15),
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('P'), oe.ab,
                    Character.valueOf('C'), itemPartReceiverCircuit,
                    Character.valueOf('B'), new yq(ww.aW, 1, 0),
                    Character.valueOf('R'), new yq(ww.aW, 1, 1)
                });
                Railcraft.addName(stack, "Switch Motor");
            }

            structure = EnumStructure.BOX_RECEIVER;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureReceiverBox");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 1);
                // The receiver box and controller box share this two-row frame and differ only in
                // which circuit part sits in the top middle.
                ModLoader.AddRecipe(stack, new Object[]{
                    "ICI",
                    "IRI",
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('R'), ww.aC,
                    Character.valueOf('C'), itemPartReceiverCircuit
                });
                Railcraft.addName(stack, "Signal Receiver Box");
            }

            structure = EnumStructure.BOX_CONTROLLER;
            id = RailcraftConfig.getItemId(structure.getStructureTag());
            if (id > 0)
            {
                ModLoader.RegisterTileEntity(structure.getTileClass(), "RCTileStructureControllerBox");
                ww item = structure.createItem(id);
                Railcraft.registerStructureRenderer(structure);
                yq stack = new yq(item, 1);
                ModLoader.AddRecipe(stack, new Object[]{
                    "ICI",
                    "IRI",
                    Character.valueOf('I'), ww.o,
                    Character.valueOf('R'), ww.aC,
                    Character.valueOf('C'), itemPartControllerCircuit
                });
                Railcraft.addName(stack, "Signal Controller Box");
            }
        }
    }

    /**
     * Empty: the manager calls this after all loaded modules have initialized, and this module has
     * nothing to do at that point.
     */
    @Override
    public void finalizeModule()
    {
    }

}
