// Stand-in for Minecraft's ButtonWidget: built through its builder, pressed, and drawn as its label.
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    public final int x, y, width, height;
    public class_2561 message;
    private final class_4241 action;

    private class_4185(class_7840 builder) {
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
        message = builder.message;
        action = builder.action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void onPress() {
        action.method_25345(this);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws only the centred label, without the game's button background.
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface class_4241 {
        void method_25345(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        /**
         * Width and height start at 0 here, not the game's 150 by 20.
         */
        private int x, y, width, height;

        class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
