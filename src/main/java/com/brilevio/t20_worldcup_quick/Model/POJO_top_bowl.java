/*
 * Immutable model of a top-bowlers list built by Jackson through @JsonCreator constructors, with
 * every bowling figure held as a string. Each @JsonProperty key feeds one constructor parameter,
 * and the nested BowlingStats, Team and Player objects are built first and handed to each Bowler.
 * The nested classes carry ignoreUnknown, so keys they do not list are dropped instead of failing
 * the parse; the outer class carries no such mark.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class POJO_top_bowl{
	/**
	 * Feed order is kept; null if the bowlers key is missing.
	 */
	public final Bowler[] bowlers;

	@JsonCreator
	public POJO_top_bowl(
			@JsonProperty("bowlers") Bowler[] bowlers
	){
		this.bowlers = bowlers;
	}

	/**
	 * With ignoreUnknown, a bowler entry that holds extra keys beside bowlingStats, team and
	 * player still parses, and those extra keys are discarded.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static final class Bowler{
		public final BowlingStats bowlingStats;
		public final Team team;
		public final Player player;

		@JsonCreator
		public Bowler(
				@JsonProperty("bowlingStats") BowlingStats bowlingStats,
				@JsonProperty("team") Team team,
				@JsonProperty("player") Player player
		){
			this.bowlingStats = bowlingStats;
			this.team = team;
			this.player = player;
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static final class BowlingStats{
			public final String sr;
			public final String d;
			public final String e;
			public final String a;
			public final String ov;
			public final String r;
			public final String w;
			public final String maid;
			public final String nb;
			public final String b;
			public final String bbmr;
			public final String wb;
			public final String wmaid;
			public final String bbiw;
			public final String bbir;
			public final String bbmw;
			public final String inns;
			public final String m;

			@JsonCreator
			public BowlingStats(
					@JsonProperty("sr") String sr,
					@JsonProperty("d") String d,
					@JsonProperty("e") String e,
					@JsonProperty("a") String a,
					@JsonProperty("ov") String ov,
					@JsonProperty("r") String r,
					@JsonProperty("w") String w,
					@JsonProperty("maid") String maid,
					@JsonProperty("nb") String nb,
					@JsonProperty("b") String b,
					@JsonProperty("bbmr") String bbmr,
					@JsonProperty("wb") String wb,
					@JsonProperty("wmaid") String wmaid,
					@JsonProperty("bbiw") String bbiw,
					@JsonProperty("bbir") String bbir,
					@JsonProperty("bbmw") String bbmw,
					@JsonProperty("inns") String inns,
					@JsonProperty("m") String m
			){
				this.sr = sr;
				this.d = d;
				this.e = e;
				this.a = a;
				this.ov = ov;
				this.r = r;
				this.w = w;
				this.maid = maid;
				this.nb = nb;
				this.b = b;
				this.bbmr = bbmr;
				this.wb = wb;
				this.wmaid = wmaid;
				this.bbiw = bbiw;
				this.bbir = bbir;
				this.bbmw = bbmw;
				this.inns = inns;
				this.m = m;
			}
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static final class Team{
			public final String shortName;
			public final String primaryColor;
			public final String secondaryColor;
			public final String abbreviation;
			public final String fullName;
			public final String type;
			/**
			 * Unlike the string stats, id is a primitive long and becomes 0 by default when
			 * absent.
			 */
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
		/**
		 * There is no handedness field here, unlike the batsman Player; ignoreUnknown drops such a
		 * key if one is sent.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static final class Player{
			public final String dateOfBirth;
			public final String nationality;
			public final String fullName;
			public final long id;

			@JsonCreator
			public Player(
					@JsonProperty("dateOfBirth") String dateOfBirth,
					@JsonProperty("nationality") String nationality,
					@JsonProperty("fullName") String fullName,
					@JsonProperty("id") long id
			){
				this.dateOfBirth = dateOfBirth;
				this.nationality = nationality;
				this.fullName = fullName;
				this.id = id;
			}
		}
	}
}
