/*
 * Immutable Jackson model of teams and their players, built through @JsonCreator constructors,
 * plus two lookups over the parsed array: getTeam finds one team by exact name, and getAllPlayers
 * flattens every squad into one list.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public final class Teams{
	public final Team[] teams;

	@JsonCreator
	public Teams(
			@JsonProperty("teams") Team[] teams
	){
		this.teams = teams;
	}

	public static final class Team{
		public final String name;
		public final Player[] players;

		@JsonCreator
		public Team(
				@JsonProperty("name") String name,
				@JsonProperty("players") Player[] players
		){
			this.name = name;
			this.players = players;
		}

		public static final class Player{
			public final String name;
			public final String img;
			public final String age;
			public final String role;
			public final String batting;
			public final String bowling;
			/**
			 * Primitive ints, which Jackson sets to 0 by default when the key is missing.
			 */
			public final int matches;
			public final int runs;
			public final int wickets;

			@JsonCreator
			public Player(
					@JsonProperty("name") String name,
					@JsonProperty("img") String img,
					@JsonProperty("age") String age,
					@JsonProperty("role") String role,
					@JsonProperty("batting") String batting,
					@JsonProperty("bowling") String bowling,
					@JsonProperty("matches") int matches,
					@JsonProperty("runs") int runs,
					@JsonProperty("wickets") int wickets
			){
				this.name=name;
				this.img = img;
				this.age = age;
				this.role = role;
				this.batting = batting;
				this.bowling = bowling;
				this.matches = matches;
				this.runs = runs;
				this.wickets = wickets;
			}
		}
	}

	/**
	 * Linear scan that returns the first team whose name equals the argument, case-sensitively; a
	 * team with a null name makes the scan throw NullPointerException. With no match it throws
	 * NullPointerException carrying the requested name, so callers must catch it or pass a known
	 * name.
	 */
	public Team getTeam(String teamSelected){
		for(Team team : teams){
			if(team.name.equals(teamSelected)){
				return team;
			}
		}

		throw new NullPointerException(
				"Team with name - " + teamSelected + " not found"
		);
	}

	/**
	 * Copies players team by team in array order, so the first team's players come first; an empty
	 * teams array yields an empty list.
	 */
	public List<Team.Player> getAllPlayers(){
		List<Team.Player> players = new ArrayList<>();

		for(Team team : teams){
			for(Team.Player player: team.players){
				players.add(player);
			}
		}

		return players;
	}
}
