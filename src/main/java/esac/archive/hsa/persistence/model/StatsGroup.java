/*
 * Maps hsa.stats_group rows to an entity with a key from a sequence and a group name. The name
 * column is what lookups by name compare against.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.stats_group. A statistics group, looked up by its name.
 */
@Entity
@Table(name="stats_group",
    schema="hsa"
)
public class StatsGroup implements Serializable {

    private Integer statsGroupOid;
    private String statsGroup;

    public StatsGroup() {
    }

    /**
     * The mapping annotations on the getter select property access, so the provider goes through
     * these accessors. On a new instance the key stays null until persisting draws it from
     * hsa.stats_group_stats_group_oid_seq.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.stats_group_stats_group_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="stats_group_oid", unique=true, nullable=false)
    public Integer getStatsGroupOid() {
        return this.statsGroupOid;
    }

    public void setStatsGroupOid(Integer statsGroupOid) {
        this.statsGroupOid = statsGroupOid;
    }

    /**
     * This mapping sets no nullable or unique constraint on the name. Two rows with the same name
     * are allowed as far as this class goes.
     */
    @Column(name="stats_group")
    public String getStatsGroup() {
        return this.statsGroup;
    }

    public void setStatsGroup(String statsGroup) {
        this.statsGroup = statsGroup;
    }
}
