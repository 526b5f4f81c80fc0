// Stand-in for Minecraft's BlockableEventLoop: tasks queued for a side's main thread, run in order.
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public abstract class BlockableEventLoop implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean runTasks() {
        boolean ran = !tasks.isEmpty();
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        return ran;
    }
}
