/*
 * Stand-in for Replica's common types (not served): a marker a replica is created with, so that
 * ReplicaClient.invalidateByTag can reach every replica carrying it.
 */
package me.aartikov.replica.common

interface ReplicaTag
