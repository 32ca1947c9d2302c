package com.walk.server;

import static com.walk.server.Json.obj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The idiom puzzles of the quiz: for each level a few four-character idioms crossing on a 9x9
 * board, some of their characters left blank, and the keys to fill them (the missing characters
 * and decoys). A level always gets the same puzzle. Cells are numbered row by row, 0 to 80.
 */
final class IdiomPuzzle {

    static final int SIZE = 9;
    static final int KEYS = 8;

    static final List<String> IDIOMS = List.of(
            "一心一意", "一马当先", "马到成功", "成千上万", "万众一心", "心想事成", "胸有成竹", "竹报平安",
            "安居乐业", "勤学苦练", "马不停蹄", "一帆风顺", "顺水推舟", "风和日丽", "日新月异", "异想天开",
            "开门见山", "山清水秀", "中流砥柱", "大器晚成", "成人之美", "美不胜收", "如鱼得水", "水落石出",
            "出类拔萃", "百发百中", "千方百计", "功成名就", "事半功倍", "行云流水", "水到渠成", "画龙点睛",
            "龙飞凤舞", "风调雨顺", "雨后春笋", "春暖花开", "花好月圆", "月明星稀", "人山人海", "海阔天空",
            "天长地久", "地大物博", "博古通今", "今非昔比", "自强不息", "息息相关", "关怀备至", "至理名言",
            "言出必行", "行之有效", "学以致用", "用心良苦", "苦尽甘来", "来日方长", "长年累月", "人杰地灵",
            "灵机一动", "动人心弦", "十全十美", "五湖四海", "四面八方", "八仙过海", "三人成虎", "虎头蛇尾",
            "万无一失", "失而复得", "得心应手", "手舞足蹈", "一鸣惊人", "人定胜天", "天下无双", "双喜临门",
            "门庭若市", "光明磊落", "落落大方", "爱不释手", "手到擒来", "来龙去脉", "情同手足", "足智多谋",
            "人云亦云", "日积月累", "鲜为人知", "知足常乐", "乐在其中", "节外生枝", "枝繁叶茂", "水滴石穿",
            "金玉满堂", "堂堂正正", "正大光明", "明察秋毫", "毫不犹豫", "一举两得", "两全其美", "美中不足",
            "对答如流", "流连忘返", "名列前茅", "茅塞顿开", "开天辟地", "长驱直入", "入木三分", "分秒必争",
            "争先恐后", "后来居上", "上下一心");

    /** One idiom on the board: its characters and cells, and which of them are blank. */
    record Placed(String idiom, int[] cells, boolean[] blank) {
    }

    final int level;
    final List<Placed> placed = new ArrayList<>();
    private final String[] board = new String[SIZE * SIZE];
    private final Random random;

    private IdiomPuzzle(int level) {
        this.level = level;
        this.random = new Random(level * 7919L + 17);
    }

    /** The puzzle of a level (1-based). */
    static IdiomPuzzle of(int level) {
        IdiomPuzzle puzzle = new IdiomPuzzle(level);
        puzzle.build();
        return puzzle;
    }

    private static int cell(int row, int col) {
        return row * SIZE + col;
    }

    private boolean used(String idiom) {
        for (Placed p : placed) if (p.idiom().equals(idiom)) return true;
        return false;
    }

    /** Whether the idiom fits from (row, col) in the direction: on the board, crossing only at equal characters. */
    private boolean fits(String idiom, int row, int col, boolean across) {
        for (int i = 0; i < 4; i++) {
            int r = across ? row : row + i, k = across ? col + i : col;
            if (r < 0 || r >= SIZE || k < 0 || k >= SIZE) return false;
            String there = board[cell(r, k)];
            if (there != null && !there.equals(idiom.substring(i, i + 1))) return false;
        }
        return true;
    }

    private Placed put(String idiom, int row, int col, boolean across) {
        int[] cells = new int[4];
        for (int i = 0; i < 4; i++) {
            int id = across ? cell(row, col + i) : cell(row + i, col);
            cells[i] = id;
            board[id] = idiom.substring(i, i + 1);
        }
        Placed p = new Placed(idiom, cells, new boolean[4]);
        placed.add(p);
        return p;
    }

    /**
     * Lays an idiom across the board through position at of the given one, crossing it on a
     * shared character; the search starts at a place of the list that depends on the level.
     */
    private Placed cross(Placed through, int at, boolean across) {
        String ch = through.idiom().substring(at, at + 1);
        int row = through.cells()[at] / SIZE, col = through.cells()[at] % SIZE;
        int start = random.nextInt(IDIOMS.size());
        for (int n = 0; n < IDIOMS.size(); n++) {
            String idiom = IDIOMS.get((start + n) % IDIOMS.size());
            if (used(idiom)) continue;
            int j = idiom.indexOf(ch);
            if (j < 0) continue;
            int r = across ? row : row - j, k = across ? col - j : col;
            if (fits(idiom, r, k, across) && clearAround(idiom, r, k, across, through)) return put(idiom, r, k, across);
        }
        return null;
    }

    /** Keeps a new idiom off the cells next to the others, apart from where it crosses them. */
    private boolean clearAround(String idiom, int row, int col, boolean across, Placed through) {
        for (int i = 0; i < 4; i++) {
            int r = across ? row : row + i, k = across ? col + i : col;
            int id = cell(r, k);
            if (contains(through.cells(), id)) continue;
            int[][] sides = across ? new int[][]{{r - 1, k}, {r + 1, k}} : new int[][]{{r, k - 1}, {r, k + 1}};
            for (int[] s : sides) {
                if (s[0] >= 0 && s[0] < SIZE && s[1] >= 0 && s[1] < SIZE && board[cell(s[0], s[1])] != null) return false;
            }
        }
        int[] before = across ? new int[]{row, col - 1} : new int[]{row - 1, col};
        int[] after = across ? new int[]{row, col + 4} : new int[]{row + 4, col};
        for (int[] s : new int[][]{before, after}) {
            if (s[0] >= 0 && s[0] < SIZE && s[1] >= 0 && s[1] < SIZE && board[cell(s[0], s[1])] != null) return false;
        }
        return true;
    }

    private static boolean contains(int[] cells, int id) {
        for (int c : cells) if (c == id) return true;
        return false;
    }

    private void build() {
        Placed first = put(IDIOMS.get((level * 37) % IDIOMS.size()), 4, 2, true);
        int[] order = {0, 3, 1, 2};
        Placed down = null;
        for (int at : order) {
            down = cross(first, at, false);
            if (down != null) break;
        }
        if (down != null) {
            for (int at = 0; at < 4 && placed.size() < 3; at++) {
                if (contains(first.cells(), down.cells()[at])) continue;
                if (Math.abs(down.cells()[at] / SIZE - 4) < 2) continue;
                cross(down, at, true);
            }
        }
        // From level 20 on, a fourth idiom crosses the first one, two columns or more from the second.
        int wanted = level < 20 ? 3 : 4;
        int downCol = down == null ? -SIZE : down.cells()[0] % SIZE;
        for (int at = 0; at < 4 && placed.size() < wanted; at++) {
            if (Math.abs(first.cells()[at] % SIZE - downCol) < 2) continue;
            cross(first, at, false);
        }
        int blanks = level < 10 ? 1 : 2;
        for (Placed p : placed) {
            List<Integer> positions = new ArrayList<>(List.of(0, 1, 2, 3));
            Collections.shuffle(positions, random);
            for (int i = 0; i < blanks; i++) p.blank()[positions.get(i)] = true;
        }
        // A crossing cell is blank for both idioms or for neither.
        for (Placed p : placed) {
            for (int i = 0; i < 4; i++) {
                if (!p.blank()[i]) continue;
                for (Placed q : placed) {
                    for (int j = 0; j < 4; j++) if (q.cells()[j] == p.cells()[i]) q.blank()[j] = true;
                }
            }
        }
    }

    /** The characters of the blank cells, one per cell. */
    List<String> missing() {
        Map<Integer, String> cells = new LinkedHashMap<>();
        for (Placed p : placed) {
            for (int i = 0; i < 4; i++) if (p.blank()[i]) cells.put(p.cells()[i], p.idiom().substring(i, i + 1));
        }
        return new ArrayList<>(cells.values());
    }

    /** The keys: the missing characters and decoys from other idioms, shuffled. */
    List<String> keys() {
        List<String> keys = new ArrayList<>(missing());
        int n = 0;
        while (keys.size() < KEYS) {
            String idiom = IDIOMS.get(random.nextInt(IDIOMS.size()));
            String ch = idiom.substring(n % 4, n % 4 + 1);
            n++;
            if (!keys.contains(ch)) keys.add(ch);
        }
        Collections.shuffle(keys, random);
        return keys;
    }

    /** The puzzle as QuestionsBean: id and question_num are the level. */
    Map<String, Object> toJson() {
        List<Object> idioms = new ArrayList<>();
        for (Placed p : placed) {
            List<Object> grids = new ArrayList<>();
            List<Object> chars = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                grids.add(obj("id", p.cells()[i], "isSpace", p.blank()[i]));
                chars.add(p.idiom().substring(i, i + 1));
            }
            idioms.add(obj("grids", grids, "chars", chars));
        }
        return obj("id", level, "question_num", level, "idiom", idioms, "answer_str", keys());
    }
}
