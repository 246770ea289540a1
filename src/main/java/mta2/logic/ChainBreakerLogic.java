/*
 * Server-side chain breaking for trees and ore veins. breakTree flood-fills connected logs within
 * a horizontal radius of the mined block and gathers leaves near each log, then breaks every
 * gathered block. breakOreVein flood-fills blocks identical to the mined ore up to
 * ModConfig.maxOreBlocks and breaks them. Both searches use the 26-neighbor DIRECTIONS table with
 * a visited set, so each position is read at most once. Each break goes through
 * breakBlockWithDrops followed by one point of tool damage, and both entry points return false on
 * the client side or when their ModConfig toggle is off.
 */
package mta2.logic;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import mta2.config.ModConfig;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2680;

public class ChainBreakerLogic {
    /**
     * Caps the number of logs collected rather than positions examined; the search stops once 1000
     * logs are in the set.
     */
    private static final int MAX_BLOCKS_TO_CHECK = 1000;

    // ==================================================================================
    // SIZE SETTINGS
    // ==================================================================================

    private static final double STRICT_HORIZONTAL_RADIUS = 3.0;
    /**
     * Leaves count if they lie within 3 blocks horizontally (a circle in X/Z) and 5 blocks
     * vertically of any collected log.
     */
    private static final double LEAF_HORIZONTAL_RADIUS = 3.0;
    private static final double LEAF_VERTICAL_RADIUS = 5.0;

    /**
     * Every offset in the -1..1 cube except zero (8 + 9 + 9 = 26), so blocks that touch only
     * diagonally still count as connected.
     */
    private static final class_2338[] DIRECTIONS = {
        // 側面・斜め
        new class_2338(1, 0, 0), new class_2338(-1, 0, 0),
        new class_2338(0, 0, 1), new class_2338(0, 0, -1),
        new class_2338(1, 0, 1), new class_2338(1, 0, -1),
        new class_2338(-1, 0, 1), new class_2338(-1, 0, -1),

        // 上
        new class_2338(0, 1, 0), new class_2338(1, 1, 0), new class_2338(-1, 1, 0),
        new class_2338(0, 1, 1), new class_2338(0, 1, -1),
        new class_2338(1, 1, 1), new class_2338(1, 1, -1), new class_2338(-1, 1, 1), new class_2338(-1, 1, -1),

        // 下
        new class_2338(0, -1, 0), new class_2338(1, -1, 0), new class_2338(-1, -1, 0),
        new class_2338(0, -1, 1), new class_2338(0, -1, -1),
        new class_2338(1, -1, 1), new class_2338(1, -1, -1), new class_2338(-1, -1, 1), new class_2338(-1, -1, -1)
    };

    /**
     * Breaks a tree (or log network) when a log is mined.
     */
    public static boolean breakTree(class_1937 world, class_2338 pos, class_1657 player, class_1799 tool) {
        // Only the server side breaks blocks; the client gets false and nothing changes.
        if (world.method_8608()) return false;
        if (!ModConfig.isTreeEnabled) return false;

        class_2338 originPos = pos.method_10062();
        
        Set<class_2338> validLogs = detectLogsStrict(world, originPos);
        // If the mined block isn't a log, the search adds nothing, so the result is empty and no
        // block breaks.
        if (validLogs.isEmpty()) return false;

        Set<class_2338> validLeaves = detectLeavesFromLogs(world, validLogs);

        // The origin log is in validLogs, so it breaks in the loop below along with the rest; the
        // set drops any repeated position.
        Set<class_2338> allBlocks = new HashSet<>();
        allBlocks.addAll(validLogs);
        allBlocks.addAll(validLeaves);

        // Unlike ores, trees have no block cap: 20 logs and 60 leaves cost 80 durability points.
        int brokenCount = 0;
        for (class_2338 blockPos : allBlocks) {
            breakBlockWithDrops(world, blockPos, player, tool);
            damageTool(tool, player);
            brokenCount++;
        }

        return brokenCount > 0;
    }

    /**
     * Detects connected log blocks.
     */
    private static Set<class_2338> detectLogsStrict(class_1937 world, class_2338 originPos) {
        Set<class_2338> validLogs = new HashSet<>();
        Queue<class_2338> toCheck = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();

        toCheck.add(originPos);
        visited.add(originPos);

        // Stops when the queue empties or the log cap is reached, whichever comes first.
        while (!toCheck.isEmpty() && validLogs.size() < MAX_BLOCKS_TO_CHECK) {
            class_2338 currentPos = toCheck.poll();
            class_2680 state = world.method_8320(currentPos);
            class_2248 block = state.method_26204();

            // Only log neighbors are queued, so only the origin can fail this check.
            if (isLog(block)) {
                validLogs.add(currentPos);

                for (class_2338 direction : DIRECTIONS) {
                    class_2338 neighborPos = currentPos.method_10081(direction);
                    // A position is marked visited even if it is rejected for range below; the
                    // distance is measured from the fixed origin, so a rejected position would be
                    // rejected again anyway.
                    if (visited.contains(neighborPos)) continue;
                    visited.add(neighborPos);

                    // Distance is from the origin, not the current log, so the search stays in an
                    // unbounded-height cylinder of radius 3: offset (2,2) gives 2.83 and is kept,
                    // while (3,1) gives 3.16 and is skipped.
                    double horizontalDistance = getHorizontalDistance(neighborPos, originPos);
                    if (horizontalDistance > STRICT_HORIZONTAL_RADIUS) continue;

                    class_2680 neighborState = world.method_8320(neighborPos);
                    class_2248 neighborBlock = neighborState.method_26204();

                    if (isLog(neighborBlock)) {
                        toCheck.add(neighborPos);
                    }
                }
            }
        }

        return validLogs;
    }

    /**
     * Detects leaves within range of the detected logs.
     */
    private static Set<class_2338> detectLeavesFromLogs(class_1937 world, Set<class_2338> validLogs) {
        Set<class_2338> leaves = new HashSet<>();

        for (class_2338 logPos : validLogs) {
            // ceil gives 3 and 5, so each log scans a 7 x 11 x 7 box (539 positions) before the
            // circle filter.
            int hRadius = (int) Math.ceil(LEAF_HORIZONTAL_RADIUS);
            int vRadius = (int) Math.ceil(LEAF_VERTICAL_RADIUS);

            for (int dx = -hRadius; dx <= hRadius; dx++) {
                for (int dy = -vRadius; dy <= vRadius; dy++) {
                    for (int dz = -hRadius; dz <= hRadius; dz++) {
                        class_2338 checkPos = logPos.method_10069(dx, dy, dz);

                        // The circle trims the box corners: (3,0) gives 3.0 and is kept, while
                        // (2,3) gives 3.61 and is skipped. vDist can't exceed 5 within these loop
                        // bounds.
                        double hDist = Math.sqrt(dx * dx + dz * dz);
                        double vDist = Math.abs(dy);

                        if (hDist <= LEAF_HORIZONTAL_RADIUS && vDist <= LEAF_VERTICAL_RADIUS) {
                            class_2680 state = world.method_8320(checkPos);
                            // Overlapping ranges of neighboring logs add the same leaf once, since
                            // leaves is a set.
                            if (isLeaf(state.method_26204())) {
                                leaves.add(checkPos);
                            }
                        }
                    }
                }
            }
        }

        return leaves;
    }

    /**
     * Breaks an ore vein when an ore block is mined.
     */
    public static boolean breakOreVein(class_1937 world, class_2338 pos, class_1657 player, class_1799 tool) {
        if (world.method_8608()) return false;
        if (!ModConfig.isOreEnabled) return false;

        class_2680 originState = world.method_8320(pos);
        class_2248 originBlock = originState.method_26204();

        // Only blocks in isOre's list start a vein; any other block returns false before
        // searching.
        if (!isOre(originBlock)) return false;

        // Matching is by exact block, so a different variant of the same ore is not part of the
        // vein.
        Set<class_2338> oreBlocks = detectSameTypeOres(world, pos, originBlock);
        if (oreBlocks.isEmpty()) return false;

        int brokenCount = 0;
        // The detected set already holds at most maxOreBlocks entries, so at most that many break.
        // With maxOreBlocks at 0 or less, detection returns empty and false is returned. HashSet
        // order means the origin is not necessarily broken first.
        int maxBlocks = ModConfig.maxOreBlocks;

        for (class_2338 blockPos : oreBlocks) {
            if (brokenCount >= maxBlocks) break;

            breakBlockWithDrops(world, blockPos, player, tool);
            damageTool(tool, player);
            brokenCount++;
        }

        return brokenCount > 0;
    }

    private static Set<class_2338> detectSameTypeOres(class_1937 world, class_2338 originPos, class_2248 targetOre) {
        Set<class_2338> oreBlocks = new HashSet<>();
        Queue<class_2338> toCheck = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();
        int maxBlocks = ModConfig.maxOreBlocks;

        toCheck.add(originPos);
        visited.add(originPos);

        // Checks the size before each expansion, so the set grows to exactly maxOreBlocks at most:
        // with 64, the 64th find ends the loop.
        while (!toCheck.isEmpty() && oreBlocks.size() < maxBlocks) {
            class_2338 currentPos = toCheck.poll();
            class_2680 state = world.method_8320(currentPos);
            class_2248 block = state.method_26204();

            // Identity comparison with the origin's block; only this exact block extends the vein.
            if (block == targetOre) {
                oreBlocks.add(currentPos);

                for (class_2338 direction : DIRECTIONS) {
                    class_2338 neighborPos = currentPos.method_10081(direction);
                    if (visited.contains(neighborPos)) continue;
                    visited.add(neighborPos);

                    // Unlike logs, ore neighbors have no distance limit; only the block cap bounds
                    // the search.
                    class_2680 neighborState = world.method_8320(neighborPos);
                    class_2248 neighborBlock = neighborState.method_26204();

                    if (neighborBlock == targetOre) {
                        toCheck.add(neighborPos);
                    }
                }
            }
        }

        return oreBlocks;
    }

    /**
     * Euclidean distance in the X/Z plane only; height is ignored.
     */
    private static double getHorizontalDistance(class_2338 pos1, class_2338 pos2) {
        double dx = pos1.method_10263() - pos2.method_10263();
        double dz = pos1.method_10260() - pos2.method_10260();
        return Math.sqrt(dx * dx + dz * dz);
    }

    /**
     * Checks if a block should be treated as a log:
     * a pillar block whose name contains "log" or "stem".
     */
    public static boolean isLog(class_2248 block) {
        // 1. クラスチェック: 「柱」状のブロックのみ対象
        if (!(block instanceof class_2465)) return false;

        // 2. 名前チェック: log/stemが含まれているか
        String blockName = block.toString().toLowerCase();
        // Substring match on the block's lowercased toString text; the block must also pass the
        // class check above.
        return blockName.contains("log") || blockName.contains("stem");
    }

    private static boolean isLeaf(class_2248 block) {
        // Any subclass of this class counts as a leaf, whatever tree it belongs to.
        return block instanceof class_2397;
    }

    /**
     * Determines if a block is a supported ore type.
     */
    public static boolean isOre(class_2248 block) {
        // A fixed list of 19 block constants compared by identity.
        return block == class_2246.field_10418 ||
               block == class_2246.field_29219 ||
               block == class_2246.field_10212 ||
               block == class_2246.field_29027 ||
               block == class_2246.field_10571 ||
               block == class_2246.field_29026 ||
               block == class_2246.field_10442 ||
               block == class_2246.field_29029 ||
               block == class_2246.field_10080 ||
               block == class_2246.field_29030 ||
               block == class_2246.field_10090 ||
               block == class_2246.field_29028 ||
               block == class_2246.field_10013 ||
               block == class_2246.field_29220 ||
               block == class_2246.field_27120 ||
               block == class_2246.field_29221 ||
               block == class_2246.field_10213 ||
               block == class_2246.field_23077 ||
               block == class_2246.field_22109;
    }

    private static void damageTool(class_1799 tool, class_1657 player) {
        // Items that can't take damage are left unchanged; damageable ones lose one point per
        // block broken.
        if (tool.method_7963()) {
            tool.method_7970(1, player, class_1304.field_6173);
        }
    }

    private static void breakBlockWithDrops(class_1937 world, class_2338 pos, class_1657 player, class_1799 tool) {
        // Repeats the client-side guard so this method never changes the world on the client, even
        // if it is called from elsewhere.
        if (world.method_8608()) {
            return;
        }

        class_2680 state = world.method_8320(pos);
        // Only the stack used for the drop calculation changes; the caller still applies
        // durability to the real tool.
        class_1799 dropTool = tool;

        // Leaves broken with an axe drop as if broken by hand
        if (state.method_26204() instanceof class_2397 && tool.method_7909() instanceof class_1743) {
            dropTool = class_1799.field_8037;
        }

        // Drops are computed from the state and block entity captured before removal, because both
        // are gone once the block is removed on the next line.
        class_2248.method_9511(state, world, pos, world.method_8321(pos), player, dropTool);
        world.method_8650(pos, false);
        // Uses the state captured before removal to send the world event for the block that was
        // broken.
        world.method_20290(2001, pos, class_2248.method_9507(state));
    }
}
