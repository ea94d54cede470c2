/*
 * Immutable model of a top-batsmen list, filled by Jackson through the @JsonCreator constructors.
 * Each @JsonProperty key in the JSON is matched to one constructor parameter, and nested objects
 * are built inner-first, so a Batsman receives finished BattingStats, Team and Player objects.
 * Fields are public final and never change after construction. No class here is marked to ignore
 * unknown keys, so how extra JSON keys are treated depends on the mapper's own settings.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class POJO_top_bat{
	/**
	 * One entry per batsman, in feed order; null when the batsman key is absent, since Jackson
	 * passes null for missing object parameters.
	 */
	public final Batsman[] batsman;

	@JsonCreator
	public POJO_top_bat(
			@JsonProperty("batsman") Batsman[] batsman
	){
		this.batsman = batsman;
	}

	public static final class Batsman{
		public final BattingStats battingStats;
		public final Team team;
		public final Player player;

		@JsonCreator
		public Batsman(
				@JsonProperty("battingStats") BattingStats battingStats,
				@JsonProperty("team") Team team,
				@JsonProperty("player") Player player
		){
			this.battingStats = battingStats;
			this.team = team;
			this.player = player;
		}

		/**
		 * Counts are longs, which Jackson sets to 0 by default when a key is missing; sr, a, hs, r
		 * and m stay strings, so they are shown exactly as received.
		 */
		public static final class BattingStats{
			public final String sr;
			public final String a;
			public final long no;
			public final String hs;
			public final long r_50s;
			public final long r_100s;
			public final long r_4s;
			public final long r_6s;
			public final String r;
			public final long b;
			public final long inns;
			public final String m;

			@JsonCreator
			public BattingStats(
					@JsonProperty("sr") String sr,
					@JsonProperty("a") String a,
					@JsonProperty("no") long no,
					@JsonProperty("hs") String hs,
					@JsonProperty("50s") long r_50s,
					@JsonProperty("100s") long r_100s,
					@JsonProperty("4s") long r_4s,
					@JsonProperty("6s") long r_6s,
					@JsonProperty("r") String r,
					@JsonProperty("b") long b,
					@JsonProperty("inns") long inns,
					@JsonProperty("m") String m
			){
				this.sr = sr;
				this.a = a;
				this.no = no;
				this.hs = hs;
				this.r_50s = r_50s;
				this.r_100s = r_100s;
				this.r_4s = r_4s;
				this.r_6s = r_6s;
				this.r = r;
				this.b = b;
				this.inns = inns;
				this.m = m;
			}
		}
		public static final class Team{
			public final String shortName;
			public final String primaryColor;
			public final String secondaryColor;
			public final String abbreviation;
			public final String fullName;
			public final String type;
			public final long id;

			@JsonCreator
			public Team(
					@JsonProperty("shortName") String shortName,
					@JsonProperty("primaryColor") String primaryColor,
					@JsonProperty("secondaryColor") String secondaryColor,
					@JsonProperty("abbreviation") String abbreviation,
					@JsonProperty("fullName") String fullName,
					@JsonProperty("type") String type,
					@JsonProperty("id") long id
			){
				this.shortName = shortName;
				this.primaryColor = primaryColor;
				this.secondaryColor = secondaryColor;
				this.abbreviation = abbreviation;
				this.fullName = fullName;
				this.type = type;
				this.id = id;
			}
		}

		public static final class Player{
			/**
			 * A missing key yields false by default, which cannot be told apart from an explicit
			 * false.
			 */
			public final boolean rightHandedBat;
			public final String dateOfBirth;
			public final String nationality;
			public final String fullName;
			public final long id;

			@JsonCreator
			public Player(
					@JsonProperty("rightHandedBat") boolean rightHandedBat,
					@JsonProperty("dateOfBirth") String dateOfBirth,
					@JsonProperty("nationality") String nationality,
					@JsonProperty("fullName") String fullName,
					@JsonProperty("id") long id
			){
				this.rightHandedBat = rightHandedBat;
				this.dateOfBirth = dateOfBirth;
				this.nationality = nationality;
				this.fullName = fullName;
				this.id = id;
			}
		}
	}
}
