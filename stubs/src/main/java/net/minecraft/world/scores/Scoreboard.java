// Stand-in for the game's Scoreboard: only what tunes_n_tomes calls (teams, which make allies).
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public PlayerTeam addPlayerTeam(String name) {
        return new PlayerTeam(name);
    }

    public boolean addPlayerToTeam(String playerName, PlayerTeam team) {
        teamsByPlayer.put(playerName, team);
        return true;
    }

    @Nullable
    public PlayerTeam getPlayersTeam(String playerName) {
        return teamsByPlayer.get(playerName);
    }
}
